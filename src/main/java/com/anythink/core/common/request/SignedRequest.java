/*
 * Builds a signed JSON body for the app configured in SdkCore and posts it to the URL that the
 * config reader returns from getNetworkSlotId. getBaseParams adds the app id and the current time
 * in milliseconds. buildRequestBody encodes these with CodecUtils, puts them into a map with one
 * fixed entry, and adds a signature over the sorted map. The JSON response is returned as is, and
 * errors and failures are ignored.
 */
package com.anythink.core.common.request;

import app.text.CommonUtils;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.common.AdConfigReader;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.util.CodecUtils;
import com.anythink.core.common.util.Md5Util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class SignedRequest extends NetworkRequest {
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
            return buildRequestBody().getBytes(ReflectHelper.decodeString(""));
        } catch (Exception ignore) {
            return buildRequestBody().getBytes();
        }
    }

    @Override
    public final JSONObject getBaseParams() {
        JSONObject json = super.getBaseParams();
        try {
            // If put fails, any keys already added stay and the rest are skipped.
            json.put(ReflectHelper.decodeString(""), SdkCore.getInstance().getAppId());
            json.put(ReflectHelper.decodeString(""), System.currentTimeMillis());
        } catch (Exception ex) {
        }
        return json;
    }

    @Override
    public final String buildRequestBody() {
        Map<String, String> parameters = new HashMap<>();

        // The timestamp in the base params makes the encoded data, and so the signature, differ
        // between calls made in different milliseconds.
        String data = CodecUtils.encode(getBaseParams().toString());

        parameters.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        parameters.put(ReflectHelper.decodeString(""), data);

        // The keys are sorted so the signed string has a fixed order that does not depend on
        // HashMap iteration.
        ArrayList<String> keys = new ArrayList<String>(parameters.size());
        keys.addAll(parameters.keySet());
        Collections.sort(keys);

        StringBuilder sb = new StringBuilder();

        // Each pair is written as key, separator and value; every pair after the first is preceded
        // by a second separator string.
        for (String key : keys) {
            if (sb.length() > 0) {
                sb.append(ReflectHelper.decodeString(""));
            }
            sb.append(key);
            sb.append(ReflectHelper.decodeString(""));
            sb.append(parameters.get(key));
        }

        // Signature over the app key and the sorted parameters
        String sig = Md5Util.hash(SdkCore.getInstance().getAppKey() + sb.toString());

        // URL-encode the signature
        try {
            String sigEncode = URLEncoder.encode(sig, ReflectHelper.decodeString(""));
            // The signature is added after signing, so it is not part of the signed string. If the
            // charset is unsupported, the body is sent without it.
            parameters.put(ReflectHelper.decodeString(""), sigEncode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The JSON holds the map entries themselves, not the joined string that was signed.
        return new JSONObject(parameters).toString();
    }

    @Override
    public final String getApiPath() {
        return SdkCore.getInstance().getAppId();
    }

    @Override
    public final String getAppKey() {
        return SdkCore.getInstance().getAppKey();
    }

    @Override
    public final Context getContext() {
        return null;
    }

    @Override
    public final Map<String, Object> getCustomParams() {
        return null;
    }

    @Override
    public final String getRequestUrl() {
        return AdConfigReader.getInstance().getNetworkSlotId();
    }
}
