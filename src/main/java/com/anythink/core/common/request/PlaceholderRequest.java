/*
 * Fetches JSON from a URL rebuilt on each call from the configured app key, the current time and
 * the MD5 of that time's decimal text. No headers, body or parameters are sent. parseResponse
 * hands back the response as a JSONObject, or null when it is some other type.
 */
package com.anythink.core.common.request;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.common.AdConfigReader;
import com.anythink.core.common.util.Md5Util;

import java.util.Map;

import org.json.JSONObject;

import strings.StringDecoder;

public final class PlaceholderRequest extends NetworkRequest {
    @Override
    public final int getRequestMethod() {
        return 2;
    }

    @Override
    public final String getApiPath() {
        return null;
    }

    @Override
    public final Context getContext() {
        return null;
    }

    @Override
    public final String getAppKey() {
        return null;
    }

    // The URL carries the current time and its hash
    @Override
    public final String getRequestUrl() {
        // Each call reads the clock anew, so two calls give different URLs, but within one URL the
        // timestamp and its hash always come from the same value.
        long currentTimeMillis = System.currentTimeMillis();
        String rv = Md5Util.md5(String.valueOf(currentTimeMillis));
        return AdConfigReader.getInstance().getAppKey() + StringDecoder.decodeString("") + currentTimeMillis
                + StringDecoder.decodeString("") + rv;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public final byte[] getRequestBody() {
        return new byte[0];
    }

    @Override
    public final Map<String, Object> getCustomParams() {
        return null;
    }

    @Override
    public final void onError(AdError adError) {
    }

    @Override
    public final Object parseResponse(Object obj) {
        try {
            // A non-JSONObject response throws ClassCastException and yields null; a null response
            // casts and returns null as well.
            JSONObject jSONObject = (JSONObject) obj;
            return jSONObject;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final void onFailure(AdError adError) {
    }

    @Override
    public final boolean isAcceptedCode(int code) {
        return false;
    }

    @Override
    public final boolean isJsonResponse() {
        return true;
    }
}
