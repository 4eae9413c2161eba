/*
 * Describes one ad-load network call. The constructor captures the request parameters and a value
 * stored under the ad source id. getBaseParams adds both to the shared base JSON, and
 * getRequestBody serializes the built body. load records wall-clock and monotonic start times
 * before delegating, so parseResponse can report how long the call took. onFailure reports the
 * error code, message and URL. The start times live on the instance, so a response parsed without
 * a prior load is timed from zero.
 */
package com.anythink.core.common.request;

import app.text.CommonUtils;

import android.content.Context;
import android.os.SystemClock;

import com.anythink.core.api.AdError;
import com.anythink.core.common.cache2.RequestParams;
import com.anythink.core.common.AdConfigReader;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.report2.EventReporter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import strings.StringDecoder;

public final class AdLoadRequest extends NetworkRequest {
    private final Context context;
    private final RequestParams adInfo;

    /**
     * Read once in the constructor; later changes to the stored value are not seen by this
     * request.
     */
    private String sessionId;

    @Override
    public final int getRequestMethod() {
        return 1;
    }

    @Override
    public final String getRequestUrl() {
        // Read from the config reader on every call, so onFailure reports the URL current at
        // failure time.
        return AdConfigReader.getInstance().getPriceKey();
    }

    public AdLoadRequest(Context context, RequestParams requestParams) {
        this.context = context;
        this.adInfo = requestParams;
        sessionId = SdkCore.getInstance().getStoredValue(adInfo.getAdSourceId());
    }

    @Override
    public final JSONObject getBaseParams() {
        // Without request parameters, only the base fields are sent.
        if (adInfo == null) {
            return super.getBaseParams();
        }

        JSONObject baseParam = super.getBaseParams();

        try {
            baseParam.put(StringDecoder.decodeString(""), adInfo.getAppId());
            baseParam.put(StringDecoder.decodeString(""), adInfo.getAdSourceId());
            baseParam.put(StringDecoder.decodeString(""), sessionId);

            baseParam.put(StringDecoder.decodeString(""), adInfo.getRequestId());

        } catch (Throwable e) {
        }
        return baseParam;
    }

    private long startTime;
    private long elapsedStart;

    @Override
    public final void load(int maxRetryNum, final LoadListener reqListener) {
        // currentTimeMillis gives the reported start timestamp, while elapsedRealtime gives a
        // duration unaffected by wall-clock changes; both must be set before super.load starts the
        // call.
        startTime = System.currentTimeMillis();
        elapsedStart = SystemClock.elapsedRealtime();
        super.load(maxRetryNum, reqListener);
    }


    @Override
    public final String getApiPath() {
        if (adInfo != null) {
            // The app id doubles as the API path; an empty string stands in when parameters are
            // absent.
            return adInfo.getAppId();
        }
        return "";
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final String getAppKey() {
        if (adInfo != null) {
            return adInfo.getPlacementId();
        }
        return "";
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
        String string = "";
        String adSourceId = string;
        RequestParams requestParams = adInfo;
        if (requestParams != null) {
            adSourceId = requestParams.getAdSourceId();
        }
        long currentTimeMillis = System.currentTimeMillis();
        // The duration is taken from the monotonic clock: with elapsedStart 10000 and a response
        // at 10350, 350 ms is reported.
        EventReporter.reportRequestTiming(StringDecoder.decodeString(""), adSourceId, startTime, currentTimeMillis, SystemClock.elapsedRealtime() - elapsedStart);
        return obj;
    }

    @Override
    public final void onFailure(AdError adError) {
        String string = "";
        String adSourceId = string;
        RequestParams adxCacheInfo = adInfo;
        if (adxCacheInfo != null) {
            adSourceId = adxCacheInfo.getAdSourceId();
        }
        // adError is dereferenced, so it must be non-null.
        EventReporter.reportRequestFailure(StringDecoder.decodeString(""), adError.getPlatformCode(), adError.getPlatformMSG(), getRequestUrl(), adSourceId, "", "");
    }

    @Override
    public final boolean isAcceptedCode(int code) {
        // Every status code yields false here, unlike ConfigRequest, which accepts 2xx.
        return false;
    }

    @Override
    public final boolean isJsonResponse() {
        return true;
    }

    @Override
    public final byte[] getRequestBody() {
        try {
            // If the decoded charset name is rejected, the body is built a second time and encoded
            // with the platform default charset.
            return buildRequestBody().getBytes(StringDecoder.decodeString(""));
        } catch (Exception e) {
            return buildRequestBody().getBytes();
        }
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // A single header whose key comes from CommonUtils.prepareHeaderKey, called with the
        // still-empty map.
        headers.put(CommonUtils.prepareHeaderKey("", headers, StringDecoder.decodeString(""), ""),
                StringDecoder.decodeString(""));
        return headers;
    }
}
