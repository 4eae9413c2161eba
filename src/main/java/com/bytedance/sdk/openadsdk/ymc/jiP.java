/*
 * Rewrites an outgoing request's URL and adds headers, using a map returned by the static eQG
 * handler that rMN hands out for one name. When the platform check fails or any lookup yields
 * nothing, the URL passes through unchanged.
 */
package com.bytedance.sdk.openadsdk.ymc;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.utils.TPX;

import java.util.Map;

import app.strings.ReflectHelper;

public final class jiP extends cfe {
    public static eQG cfe;

    /**
     * @noinspection unchecked
     */
    public static String cfe(com.bytedance.sdk.component.Hv.rMN.eQG request, String url) {
        if (!TPX.eQG()) {
            return url;
        }
        eQG cache = rMN.cfe(ReflectHelper.decodeString(""));
        if (cache == null) {
            return url;
        }
        // The handler's answer to command 1 for this URL is cast to a map; a null answer leaves
        // the URL as is.
        Map<String, Object> values = (Map<String, Object>) cache.cfe(1, url);
        if (values == null) {
            return url;
        }
        String newUrl = (String) values.get(ReflectHelper.decodeString(""));
        if (!TextUtils.isEmpty(newUrl)) {
            url = newUrl;
        }
        Map<String, String> headers = (Map<String, String>) values.get(ReflectHelper.decodeString(""));
        if (headers != null) {
            for (String key : headers.keySet()) {
                request.rMN(key, headers.get(key));
            }
        }
        return url;
    }
}
