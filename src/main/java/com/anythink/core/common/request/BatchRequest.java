/*
 * Sends a batch of JSON strings as one request to the landing URL from the config reader. The
 * constructor takes the app id and key from SdkCore and records the batch size. getBaseParams
 * folds the app id, the device config, the non-null user info entries and the parsed batch items
 * into the base JSON, and getRequestBody gzips the body built from it. Callers get the item count
 * back both on success through parseResponse and when no URL is set, in which case load finishes
 * without sending. Errors reach StatsReporter only after cancel has set the reported flag.
 */
package com.anythink.core.common.request;

import app.text.CommonUtils;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.AdError;
import com.anythink.core.common.AdConfigReader;
import com.anythink.core.common.cache2.ErrorReport;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.StatsReporter;
import com.anythink.core.common.util.DeviceInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class BatchRequest extends NetworkRequest {
    public Context context;
    public String appId;
    public String appKey;
    public int count;
    public int requestType;
    public List<String> dataList;

    private static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, ReflectHelper.decodeString(""));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * count is fixed here from data.size(), so a null list throws at once, and later changes to
     * the list do not change the count handed to listeners.
     */
    public BatchRequest(Context context, int requestType, List<String> data) {
        this.context = context;
        this.appId = SdkCore.getInstance().getAppId();
        this.appKey = SdkCore.getInstance().getAppKey();
        this.dataList = data;
        this.count = data.size();
        this.requestType = requestType;
    }

    @Override
    public final int getRequestMethod() {
        return 1;
    }

    @Override
    public final Object parseResponse(Object obj) {
        // The response itself is ignored; the result passed on is the number of items that were in
        // the batch.
        return count;
    }

    @Override
    public final void load(int flag, LoadListener listener) {
        // Without a URL there is nothing to send: finish right away
        if (TextUtils.isEmpty(getRequestUrl())) {
            // A null listener is allowed. The count is still the result, matching parseResponse,
            // so a skipped send looks the same as a finished one.
            if (listener != null) {
                listener.onLoadFinish(flag, count);
            }
            return;
        }
        // Only requests that have a URL reach the base class load.
        super.load(flag, listener);
    }

    @Override
    public final void onFailure(AdError error) {
    }

    @Override
    public final boolean isAcceptedCode(int code) {
        return false;
    }

    @Override
    public final String getRequestUrl() {
        return AdConfigReader.getInstance().getLandingUrl();
    }

    @Override
    public final void onError(AdError error) {
        // Error details are reported only after cancel has set reported to true; otherwise the
        // error is dropped here.
        if (reported) {
            JSONObject headerObject = new JSONObject();

            // Headers are copied into a JSON object so they can be reported as one string. An
            // exception while copying leaves a partial or empty object instead of stopping the
            // report.
            Map<String, String> headers = getHeaders();
            if (headers != null) {
                try {
                    Set<String> keys = headers.keySet();
                    for (String key : keys) {
                        headerObject.put(key, headers.get(key));
                    }
                } catch (Exception e) {
                }
            }
            String header = headerObject.toString();
            // The body is rebuilt from the current state instead of being taken from the send, so
            // it reflects dataList as it is when the error arrives.
            String body = buildRequestBody();

            String url = getRequestUrl();
            // The fixed code 1001 is turned by ErrorReport.buildErrorJson into the callback string
            // that goes with the failure report.
            String errorCallback = ErrorReport.buildErrorJson(1001);

            StatsReporter.getInstance().reportRequestFailure(1, url, header, body, errorCallback);
        }
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // A new map is built on each call, so a caller may change the result without affecting
        // later requests.
        headers.put(CommonUtils.putDecoded("", headers, ReflectHelper.decodeString(""),
                ""), ReflectHelper.decodeString(""));
        return headers;
    }

    @Override
    public final byte[] getRequestBody() {
        // The body from buildRequestBody is gzip-compressed with the base class helper before it
        // is sent.
        return NetworkRequest.gzipCompress(buildRequestBody());
    }

    @Override
    public final JSONObject getBaseParams() {
        JSONObject json = super.getBaseParams();
        // If the base class returns null, no fields are added and null is returned.
        if (json != null) {
            try {
                json.put(ReflectHelper.decodeString(""), appId);
                json.put(ReflectHelper.decodeString(""), DeviceInfo.getJsonConfig());

                Map<String, Object> userInfoMap = SdkCore.getInstance().getUserInfoMap();
                if (userInfoMap != null) {
                    try {
                        // Entries with null values are dropped and the rest are stored as their
                        // toString form. The user object is added only when the map is non-empty,
                        // and a failure here skips only this block.
                        if (userInfoMap.size() > 0) {
                            JSONObject userObject = new JSONObject();
                            Set<String> keys = userInfoMap.keySet();
                            for (String key : keys) {
                                Object value = userInfoMap.get(key);
                                if (value != null) {
                                    userObject.put(key, value.toString());
                                }
                            }

                            json.put(ReflectHelper.decodeString(""), userObject);
                        }
                    } catch (Throwable e) {
                    }
                }

                JSONArray dataJSONArray = new JSONArray();
                if (dataList != null && dataList.size() > 0) {
                    for (String data : dataList) {
                        // Empty strings are skipped. Every other item must be JSON object text: a
                        // malformed one throws JSONException, which the outer catch swallows, so
                        // the data array is left out of the params.
                        if (!TextUtils.isEmpty(data)) {
                            dataJSONArray.put(new JSONObject(data));
                        }
                    }
                }
                json.put(ReflectHelper.decodeString(""), dataJSONArray);
            } catch (Exception ex) {
            }
        }
        return json;
    }

    @Override
    public final JSONObject getExtraParams() {
        JSONObject json = super.getExtraParams();
        if (json == null) {
            return null;
        }
        try {
            json.put(ReflectHelper.decodeString(""), requestType);
            return json;
        } catch (Exception e) {
            return json;
        }
    }

    @Override
    public final String getApiPath() {
        return appId;
    }

    @Override
    public final int getFlags() {
        return 4;
    }

    @Override
    public final boolean isHighPriority() {
        return true;
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final String getAppKey() {
        return appKey;
    }

    @Override
    public final Map<String, Object> getCustomParams() {
        return null;
    }

    /**
     * Starts false and is set only by cancel; onError reads it.
     */
    public boolean reported = false;

    /**
     * After this call, a later onError reports the failed request. Nothing here stops the request
     * itself.
     */
    public final void cancel() {
        reported = true;
    }
}
