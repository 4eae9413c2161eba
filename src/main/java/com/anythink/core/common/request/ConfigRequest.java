/*
 * Issues a request described entirely by a CacheKey. Its mode selects the request method, its path
 * is the URL, and its host string holds the headers as a JSON object. The body is empty, responses
 * and failures are ignored, and only 2xx status codes count as accepted.
 */
package com.anythink.core.common.request;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.common.cache2.CacheKey;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class ConfigRequest extends NetworkRequest {

    public CacheKey config;

    @Override
    public final int getRequestMethod() {
        // config must be non-null; it is a public field read on every call, so replacing it
        // changes later calls.
        return config.mode;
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

    // Headers are stored as a JSON object string
    @Override
    public final Map<String, String> getHeaders() {
        String keys = config.host;
        HashMap<String, String> headers = new HashMap<>();
        try {
            // For a host of {"A":"1","B":2}, the map gets A→"1" and B→"2", because optString
            // converts values to text. Text that does not parse as JSON leaves the map empty.
            JSONObject jsonObject = new JSONObject(keys);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String next = iterator.next();
                headers.put(next, jsonObject.optString(next));
            }
        } catch (Exception e) {
        }

        return headers;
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
    public final String getRequestUrl() {
        return config.path;
    }

    @Override
    public final void onError(AdError adError) {
    }

    @Override
    public final Object parseResponse(Object obj) {
        return null;
    }

    @Override
    public final void onFailure(AdError adError) {
    }

    @Override
    public final boolean isHighPriority() {
        return true;
    }

    public ConfigRequest(CacheKey config) {
        this.config = config;
    }


    @Override
    public final boolean isAcceptedCode(int code) {
        // Accepts 200 through 299 inclusive: 204 passes, and 300 fails.
        return code >= HttpURLConnection.HTTP_OK && code < HttpURLConnection.HTTP_MULT_CHOICE;
    }
}
