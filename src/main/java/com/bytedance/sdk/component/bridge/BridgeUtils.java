/*
 * Static helpers that turn handler output and errors into the string sent back to the page. wrap
 * takes text that is already serialized JSON, and describeError reduces any Throwable to a numeric
 * code. A process-wide debug flag, set by each JsBridge constructor, changes which form wrap
 * builds.
 */
package com.bytedance.sdk.component.bridge;

import android.text.TextUtils;

import builders.BuilderHelper;
import concat.ConcatHelper;
import strings.StringDecoder;

class BridgeUtils {
    /**
     * Static and shared by every bridge, so the most recently constructed JsBridge decides its
     * value.
     */
    private static boolean debugEnabled = false;

    public static String empty() {
        return "";
    }

    public static String wrap(String result) {
        if (TextUtils.isEmpty(result)) return StringDecoder.decode("");
        String payload = "";
        if (debugEnabled) {
            // Drops the first and last characters: for {"a":1} the inner text is "a":1.
            payload = result.substring(1, result.length() - 1);
        }
        String construct = StringDecoder.decode("").concat(String.valueOf(result));
        // The shorter form is also used when stripping leaves nothing, as for the result {}.
        if (!payload.isEmpty()) {
            return ConcatHelper.appendAround("", ConcatHelper.prepare(construct), payload, "");
        } else {
            return BuilderHelper.appendTwo("", ConcatHelper.prepare(construct));
        }
    }

    public static String wrapError(Throwable err) {
        return describeError(err);
    }

    public static String describeError(Throwable err) {
        // Any Throwable that is not an ErrorResult, including null (instanceof is false for null),
        // keeps code 0.
        int code = 0;
        if (err instanceof ErrorResult) {
            code = ((ErrorResult) err).code;
        }
        StringBuilder builder = new StringBuilder(StringDecoder.decode(""));

        return BuilderHelper.template(builder, code, "");
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }
}
