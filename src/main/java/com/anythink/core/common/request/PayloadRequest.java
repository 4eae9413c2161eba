/*
 * Sends the contents of an ErrorReport. format picks the request method, placementId is the URL,
 * and extra holds the JSON body. errorMsg serves both as the header JSON and as the marker that
 * decides whether the body is gzip-compressed. Unless cancel has been called, an integer field set
 * to 1 is added to the body before serialization. Responses are ignored.
 */
package com.anythink.core.common.request;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.common.cache2.ErrorReport;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import strings.StringDecoder;

public final class PayloadRequest extends NetworkRequest {

    public ErrorReport config;
    public boolean encodeEnabled = true;

    @Override
    public final int getRequestMethod() {
        return config.format;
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
        // The same errorMsg string is searched in getRequestBody to decide on compression, so
        // header text and that marker share one field.
        String keys = config.errorMsg;
        HashMap<String, String> headers = new HashMap<>();
        try {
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
        String payload = config.errorMsg;
        // Compression is chosen only when errorMsg contains a fixed decoded substring; a null
        // errorMsg means uncompressed.
        boolean isCompress = payload != null && payload.contains(StringDecoder.decodeString("4M2/4A=="));
        JSONObject jsonObject = null;
        try {
            // If extra is not valid JSON, jsonObject stays null and an empty byte array is
            // returned in either branch.
            jsonObject = new JSONObject(config.extra);
            if (encodeEnabled) jsonObject.put(StringDecoder.decodeString("6LnC"), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isCompress) {
            if (jsonObject != null) {
                return gzipCompress(jsonObject.toString());
            }
        } else {
            if (jsonObject != null) {
                // Uncompressed bodies are encoded with the platform default charset.
                return jsonObject.toString().getBytes();
            }
        }
        return new byte[0];
    }

    @Override
    public final Map<String, Object> getCustomParams() {
        return null;
    }

    @Override
    public final String getRequestUrl() {
        return config.placementId;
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

    public PayloadRequest(ErrorReport config) {
        this.config = config;
    }


    @Override
    public final boolean isAcceptedCode(int code) {
        return false;
    }

    public final ErrorReport getConfig() {
        return config;
    }

    public final void cancel() {
        // Only clears the flag, so later getRequestBody calls omit the extra field; nothing else
        // is stopped.
        encodeEnabled = false;
    }
}
