/*
 * Describes a failed or cancelled ad load through public fields. buildKey joins placement, unit,
 * format and extra into one key string. buildErrorJson wraps a numeric error code in a one-entry
 * JSON object string.
 */
package com.anythink.core.common.cache2;

import org.json.JSONObject;

import app.strings.StringDecoder;
import app.text.CommonUtils;

public final class ErrorReport {

    public static final String KEY_CODE = StringDecoder.decodeString("");

    /**
     * Codes for a load failure and a cancellation, passed to buildErrorJson.
     */
    public static final int CODE_LOAD_FAIL = 1000;
    public static final int CODE_CANCELLED = 1001;

    public String unitId;
    public String placementId;
    public String sourceId;
    public String errorMsg;
    public int format;
    public long costMillis;
    public String extra;

    public final String buildKey() {
        StringBuilder sb = new StringBuilder();
        CommonUtils.appendPair(sb, placementId, "");
        CommonUtils.appendPair(sb, unitId, "");
        CommonUtils.appendIntWithText(sb, format, "");
        // StringBuilder.append writes "null" when extra is null, so the key is always non-null.
        return sb.append(extra).toString();
    }

    public static String buildErrorJson(int errorCode) {
        JSONObject errorJson = new JSONObject();
        try {
            errorJson.put(KEY_CODE, errorCode);
        } catch (Throwable e) {
            // If put fails, the error is printed and "{}" is returned, because the object is still
            // empty.
            e.printStackTrace();
        }
        return errorJson.toString();
    }
}
