/*
 * Extracts the host, the path, a query parameter or the parameter count from URLs that URLUtil
 * accepts as valid, and appends a decoded suffix when one is absent. Each method catches
 * exceptions and returns a fallback instead of throwing.
 */
package com.anythink.expressad.foundation.util;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import java.net.URL;
import java.util.Set;

import app.strings.StringDecoder;

public final class UrlUtils {
    private static final String TAG = StringDecoder.decodeString("");

    /**
     * Returns an empty string for empty, invalid or unparsable input.
     */
    public static String getHost2(String urlValue) {
        try {
            if (!TextUtils.isEmpty(urlValue) && URLUtil.isValidUrl(urlValue)) {
                URL url = new URL(urlValue);
                return url.getHost();
            }
            return "";
        } catch (Exception e) {
            e.getMessage();
            return "";
        }
    }

    /**
     * Invalid input comes back unchanged, a parse error gives an empty string, and an absent
     * parameter gives null from Uri.
     */
    public static String getQueryParam(String urlValue, String paramName) {
        try {
            if (!TextUtils.isEmpty(urlValue) && URLUtil.isValidUrl(urlValue)) {
                Uri uri = Uri.parse(urlValue);
                return uri.getQueryParameter(paramName);
            }
            return urlValue;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Fallbacks mirror getQueryParam: invalid input returns itself, and an exception returns an
     * empty string.
     */
    public static String getPath2(String urlValue) {
        try {
            if (!TextUtils.isEmpty(urlValue) && URLUtil.isValidUrl(urlValue)) {
                URL url = new URL(urlValue);
                return url.getPath();
            }
            return urlValue;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int countQueryParams(String urlValue) {
        try {
            if (!TextUtils.isEmpty(urlValue) && URLUtil.isValidUrl(urlValue)) {
                Uri uri = Uri.parse(urlValue);
                Set<String> names = uri.getQueryParameterNames();
                return names.size();
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Input that already contains the decoded marker is returned as is. Otherwise one decoded
     * string is appended when the URL has query parameters and another when it has none. Null or
     * empty input and any exception leave the value as received.
     */
    public static String ensureSuffix(String urlValue) {
        try {
            if (!TextUtils.isEmpty(urlValue)) {
                if (urlValue.contains(StringDecoder.decodeString(""))) {
                    return urlValue;
                }
                Uri uri = Uri.parse(urlValue);
                Set<String> parameterNames = uri.getQueryParameterNames();
                if (parameterNames != null && parameterNames.size() != 0) {
                    return urlValue + StringDecoder.decodeString("");
                }
                urlValue = urlValue + StringDecoder.decodeString("");
            }
        } catch (Exception e) {
        }
        return urlValue;
    }
}
