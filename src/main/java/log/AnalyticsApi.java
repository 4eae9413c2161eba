/*
 * Static helpers that build text on a caller-supplied StringBuilder, mixing strings passed through
 * ReflectHelper.decodeString with raw values, then hand the result on: back to the caller, to af
 * with a tag, into RequestParams or a HashMap, or to findViewById using the int that j.a returns
 * for a decoded name. The builder is mutated, not copied, so a reused builder keeps everything
 * that earlier calls appended.
 */
package log;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.anythink.basead.ui.SdkBannerATView;
import com.anythink.core.common.config.s;
import com.anythink.core.common.util.j;
import com.anythink.expressad.foundation.download.b;
import com.mbridge.msdk.foundation.same.net.callback2.RequestParams;
import com.mbridge.msdk.foundation.tools.af;

import app.strings.ReflectHelper;

public final class AnalyticsApi {
    /**
     * Only value is decoded; label and separator are appended as given.
     */
    public static void appendChunk(StringBuilder builder, String label, char separator, String value) {
        builder.append(label);
        builder.append(separator);
        builder.append(ReflectHelper.decodeString(value));
    }

    /**
     * Passes context, defType and the decoded idName to j.a and looks up its int result under
     * parent; findViewById gives null when nothing matches.
     */
    public static android.view.View findViewByIdName(String idName, Context context, String defType, android.view.View parent) {
        return parent.findViewById(j.a(context, defType, ReflectHelper.decodeString(idName)));
    }

    /**
     * The returned string covers the whole builder, including anything appended before this call.
     */
    public static String appendLong(String label, StringBuilder builder, long value) {
        builder.append(ReflectHelper.decodeString(label));
        builder.append(value);
        return builder.toString();
    }

    public static StringBuilder intToBuilder(int value) {
        return new StringBuilder().append(value);
    }

    public static String appendUri(String label, StringBuilder builder, android.net.Uri uri) {
        builder.append(ReflectHelper.decodeString(label));
        builder.append(uri);
        return builder.toString();
    }

    public static String appendIntAndString(String label, StringBuilder builder, int value, String suffix) {
        builder.append(ReflectHelper.decodeString(label));
        builder.append(value);
        builder.append(ReflectHelper.decodeString(suffix));
        return builder.toString();
    }

    /**
     * Decodes label and separator but appends both longs as decimal text; it returns nothing, so
     * the caller reads the builder afterwards.
     */
    public static void appendLongPair(String label, StringBuilder builder, long first, String separator, long second) {
        builder.append(ReflectHelper.decodeString(label));
        builder.append(first);
        builder.append(ReflectHelper.decodeString(separator));
        builder.append(second);
    }

    /**
     * first is appended raw, unlike the decoded label and separator around it.
     */
    public static String appendStringPair(String label, StringBuilder builder, String first, String separator) {
        builder.append(ReflectHelper.decodeString(label));
        builder.append(first);
        builder.append(ReflectHelper.decodeString(separator));
        return builder.toString();
    }

    /**
     * A null message is appended as the text null by StringBuilder; the finished text goes to af.a
     * with tag.
     */
    public static void logThrowable(String label, StringBuilder builder, Throwable throwable, String tag) {
        builder.append(ReflectHelper.decodeString(label));
        builder.append(throwable.getMessage());
        af.a(tag, builder.toString());
    }

    public static StringBuilder newBuilder(String value) {
        return new StringBuilder().append(value);
    }

    /**
     * Shifts value by offset, scales it, then adds original: value 5, offset 2, scale 3 and
     * original 1 give (5 - 2) * 3 + 1 = 10.
     */
    public static float scaleValue(float value, float offset, float scale, float original) {
        return (value - offset) * scale + original;
    }

    public static android.view.View findBannerView(String idName, Context context, String defType, SdkBannerATView parent) {
        return parent.findViewById(j.a(context, defType, ReflectHelper.decodeString(idName)));
    }

    /**
     * Same shape as logThrowable, but the text goes to af.b instead of af.a.
     */
    public static void logException(String label, StringBuilder builder, Exception exception, String tag) {
        builder.append(ReflectHelper.decodeString(label));
        builder.append(exception.getMessage());
        af.b(tag, builder.toString());
    }

    /**
     * Int arithmetic wraps on overflow; for the string a, whose hashCode is 97, seed 3 and
     * multiplier 31 give (97 + 3) * 31 = 3100.
     */
    public static int hashCombine(String value, int seed, int multiplier) {
        return (value.hashCode() + seed) * multiplier;
    }

    public static void appendFloat(StringBuilder builder, float value, String suffix) {
        builder.append(value);
        builder.append(ReflectHelper.decodeString(suffix));
    }

    public static String appendIntPair(String label, StringBuilder builder, int first, String separator, int second) {
        builder.append(ReflectHelper.decodeString(label));
        builder.append(first);
        builder.append(ReflectHelper.decodeString(separator));
        builder.append(second);
        return builder.toString();
    }

    public static b getSdkConfig() {
        final b instance = b.a(s.a().f());
        return instance;
    }

    /**
     * Neither part is decoded.
     */
    public static String appendCharAndReturn(StringBuilder builder, String value, char separator) {
        builder.append(value);
        builder.append(separator);
        return builder.toString();
    }

    /**
     * Stores the decoded value under the raw name and returns the decoded label for the caller's
     * next step.
     */
    public static String sendParam(String value, RequestParams params, String name, String label) {
        params.putParam(name, ReflectHelper.decodeString(value));
        return ReflectHelper.decodeString(label);
    }

    public static void logMessage(String label, StringBuilder builder, String message, String tag) {
        builder.append(ReflectHelper.decodeString(label));
        builder.append(message);
        af.b(tag, builder.toString());
    }

    /**
     * Appends value, then two chars, with separator before end.
     */
    public static String appendLastField(StringBuilder builder, String value, char separator, char end) {
        builder.append(value);
        builder.append(separator);
        builder.append(end);
        return builder.toString();
    }

    /**
     * Delegates to logThrowable, so it ends at af.a, not at the af.b used by logException and
     * logMessage.
     */
    public static void logError(String label, StringBuilder builder, Throwable throwable, String tag) {
        logThrowable(label, builder, throwable, tag);
    }

    public static String appendTwo(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(ReflectHelper.decodeString(suffix));
        return builder.toString();
    }

    public static String appendAndGet(String label, StringBuilder builder) {
        builder.append(ReflectHelper.decodeString(label));
        return builder.toString();
    }

    public static void appendIntThen(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(ReflectHelper.decodeString(suffix));
    }

    public static void appendStringThen(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(ReflectHelper.decodeString(suffix));
    }

    /**
     * Puts the decoded value under the raw key, replacing any existing entry as HashMap.put does,
     * and returns nextKey decoded.
     */
    public static String prepareKey(String value, java.util.HashMap<String, String> map, String key, String nextKey) {
        map.put(key, ReflectHelper.decodeString(value));
        return ReflectHelper.decodeString(nextKey);
    }

    /**
     * Same appends as appendIntAndString, but it returns nothing.
     */
    public static void appendIntBetween(String label, StringBuilder builder, int value, String suffix) {
        builder.append(ReflectHelper.decodeString(label));
        builder.append(value);
        builder.append(ReflectHelper.decodeString(suffix));
    }
}
