/*
 * Posts data from an InfoProvider as a JSON body to the impression URL from the config reader.
 * getBaseParams adds the provider's api path, app key, request data and extra to the parent's
 * params. buildRequestBody encodes the base and extra params with CodecUtils, adds the provider's
 * encoded info array and extra info, and writes all entries into one JSON object. The JSON
 * response is returned unchanged, and errors and failures are ignored. With a null provider, the
 * provider fields are left out, api path and app key fall back to an empty string, and context is
 * null.
 */
package com.anythink.core.common.request;

import app.text.CommonUtils;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.common.AdConfigReader;
import com.anythink.core.common.cache2.InfoProvider;
import com.anythink.core.common.util.CodecUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public class InfoRequest extends NetworkRequest {
    private final static String EMPTY_VALUE = "";
    private final InfoProvider infoProvider;


    public InfoRequest(InfoProvider provider) {
        this.infoProvider = provider;
    }

    @Override
    public final int getRequestMethod() {
        return 1;
    }

    @Override
    public final Object parseResponse(Object obj) {
        return obj;
    }

    @Override
    public final void onError(AdError error) {

    }

    @Override
    public final void onFailure(AdError error) {
    }

    @Override
    public final boolean isAcceptedCode(int code) {
        return false;
    }

    @Override
    public final boolean isJsonResponse() {
        return true;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put(CommonUtils.putDecoded("", headers, ReflectHelper.decodeString(""),
                ""), ReflectHelper.decodeString(""));
        return headers;
    }

    @Override
    public final byte[] getRequestBody() {
        try {
            // If the named charset fails, the body is built a second time, so getBaseParams and
            // the provider are queried again. The fallback uses the platform default charset.
            return buildRequestBody().getBytes(ReflectHelper.decodeString(""));
        } catch (Exception ignore) {
            return buildRequestBody().getBytes();
        }
    }

    @Override
    public final JSONObject getBaseParams() {
        JSONObject json = super.getBaseParams();
        try {
            // A Throwable from the provider stops adding further fields but keeps the ones already
            // put.
            if (infoProvider != null) {
                json.put(ReflectHelper.decodeString(""), infoProvider.getApiPath());
                json.put(ReflectHelper.decodeString(""), infoProvider.getAppKey());
                json.put(ReflectHelper.decodeString(""), infoProvider.getRequestData());
                json.put(ReflectHelper.decodeString(""), infoProvider.getRequestExtra());
            }
        } catch (Throwable e) {
        }
        return json;
    }

    @Override
    public final String buildRequestBody() {
        // Both param objects must be non-null here, because toString is called on them directly.
        String baseParams = getBaseParams().toString();
        String extraParams = getExtraParams().toString();

        Map<String, String> parameters = new HashMap<>();
        // Each JSON string is encoded with CodecUtils before it goes into the map, so the body
        // carries encoded text, not nested JSON.
        String baseData = CodecUtils.encode(baseParams);
        String extraData = CodecUtils.encode(extraParams);

        parameters.put(ReflectHelper.decodeString(""), baseData);
        parameters.put(ReflectHelper.decodeString(""), extraData);

        if (infoProvider != null) {
            JSONArray infoArray = infoProvider.getInfoArray();
            // The info array key is set only for a non-null array. The extra info key is set
            // whenever a provider exists, but a null value drops out when the map is copied into
            // the JSON object.
            if (infoArray != null) {
                String infoData = CodecUtils.encode(infoArray.toString());
                parameters.put(ReflectHelper.decodeString(""), infoData);
            }

            String infoExtra = infoProvider.getExtraInfo();
            parameters.put(ReflectHelper.decodeString(""), infoExtra);
        }

        Set<String> keys = parameters.keySet();

        JSONObject jsonObject = new JSONObject();

        try {
            for (String key : keys) {
                jsonObject.put(key, parameters.get(key));
            }

            return jsonObject.toString();
        } catch (Exception e) {
        } catch (OutOfMemoryError error) {
            System.gc();
        }

        return null;
    }

    @Override
    public final String getApiPath() {
        return infoProvider != null
                ? infoProvider.getApiPath() : EMPTY_VALUE;
    }

    @Override
    public final String getAppKey() {
        return infoProvider != null
                ? infoProvider.getAppKey() : EMPTY_VALUE;
    }

    @Override
    public final String getRequestUrl() {
        return AdConfigReader.getInstance().getImpressionUrl();
    }

    @Override
    public final Context getContext() {
        return infoProvider != null
                ? infoProvider.getContext() : null;
    }

    @Override
    public final Map<String, Object> getCustomParams() {
        return null;
    }
}
