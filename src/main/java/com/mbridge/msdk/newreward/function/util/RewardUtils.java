/*
 * Reward-flow helpers. They read a file as text, take the last path segment of a URL, queue a
 * per-campaign status record into ConfigManager on a background executor, check a resource path,
 * and pull a decoded fourth field out of a delimited code string. hasValidPayload and
 * parseFirstNumber repeat the same split, decode and split steps but treat failure differently:
 * the first counts an exception as valid, the second returns 0.
 */
package com.mbridge.msdk.newreward.function.util;

import android.text.TextUtils;

import com.mbridge.msdk.config.ConfigManager;
import com.mbridge.msdk.foundation.same.CommonConstants;
import com.mbridge.msdk.foundation.tools.NumberUtils;
import com.mbridge.msdk.foundation.tools.CodecUtil;
import com.mbridge.msdk.newreward.function.common.MBridgeTaskManager;

import java.io.File;
import java.io.FileInputStream;
import java.net.URL;

import org.json.JSONObject;

import app.strings.StringDecoder;

/**
 * Reward-related utility helpers.
 */
public final class RewardUtils {

    /**
     * Any exception, including a missing file, clears the builder, so the caller gets an empty
     * string rather than partial content. An empty file also yields an empty string.
     */
    public static String readFileToString(File file) {
        StringBuilder sb = new StringBuilder();
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            int len;
            byte[] buf = new byte[1024];
            // read returns -1 at end of stream, which ends the loop.
            while ((len = in.read(buf)) > 0) {
                sb.append(new String(buf, 0, len));
            }
        } catch (Exception e) {
            sb.setLength(0);
        } finally {
            // The stream is closed whether or not reading failed, and errors from close are
            // ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {

                }
            }
        }
        return sb.toString();
    }

    /**
     * Returns the text after the last slash of the URL path, without the query; a path of
     * /a/b/v.mp4 gives v.mp4, and a path ending in a slash gives an empty string. Input that is
     * not a valid URL is returned unchanged.
     */
    public static String getUrlFileName(String currurl) {
        if (TextUtils.isEmpty(currurl)) return "";
        try {
            URL url = new URL(currurl);
            String path = url.getPath();
            return path.substring(path.lastIndexOf('/') + 1);
        } catch (Exception e) {
            return currurl;
        }
    }

    /**
     * Runs later on the commonExecute executor. The record holds a constant 1, a 0 or 1 flag for
     * whether closeType and skipType differ from their normal constants, and the percentage, and
     * is saved as unit data keyed by campaignId. Errors are swallowed.
     */
    public static void reportEvent(final String campaignId, final int closeType,
                                   final int skipType, final int percentage) {
        MBridgeTaskManager.commonExecute(new Runnable() {
            @Override
            public final void run() {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put(StringDecoder.decode(""), 1);
                    obj.put(StringDecoder.decode(""), closeType == CommonConstants.CLOSE_TYPE_NORMAL ? 0 : 1);
                    obj.put(StringDecoder.decode(""), skipType == CommonConstants.SKIP_TYPE_NORMAL ? 0 : 1);
                    obj.put(StringDecoder.decode(""), percentage);
                    ConfigManager.getInstance().saveUnitData(campaignId, obj.toString());
                } catch (Exception e) {
                }
            }
        });
    }

    public static boolean isResourceValid(String path) {
        // A null or empty path returns false without calling isResourceAvailable.
        if (TextUtils.isEmpty(path)) return false;
        return NumberUtils.isResourceAvailable(path);
    }

    /**
     * Checks that the fourth segment decodes to a non-empty list; parse errors count as valid.
     */
    public static boolean hasValidPayload(String code) {
        if (TextUtils.isEmpty(code)) return false;
        try {
            // split takes a regular expression, and at least four fields are required, so the
            // payload is parts[3].
            String[] parts = code.split(StringDecoder.decode(""));
            if (parts.length < 4) return false;
            String encoded = parts[3];
            if (TextUtils.isEmpty(encoded)) return false;
            encoded = CodecUtil.decode(encoded);
            String[] values = encoded.split(StringDecoder.decode(""));
            // split never returns null, and it returns an empty array only when the decoded text
            // is made up solely of separators, because trailing empty fields are dropped.
            return values != null && values.length != 0;
        } catch (Exception e) {
            // Decode or split failures count as valid, so only an empty or missing segment or an
            // all-separator payload returns false.
            return true;
        }
    }

    /**
     * Returns 0 for a missing, empty, undecodable or non-numeric payload; a decoded first value of
     * 3.5 returns 3.5.
     */
    public static double parseFirstNumber(String code) {
        if (TextUtils.isEmpty(code)) return 0;
        try {
            String[] parts = code.split(StringDecoder.decode(""));
            if (parts.length < 4) return 0;
            String encoded = parts[3];
            if (TextUtils.isEmpty(encoded)) return 0;
            encoded = CodecUtil.decode(encoded);
            String[] values = encoded.split(StringDecoder.decode(""));
            if (values.length > 0) return Double.parseDouble(values[0]);
        } catch (Exception e) {
        }
        return 0;
    }

}
