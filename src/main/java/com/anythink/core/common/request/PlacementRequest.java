/*
 * Builds the ad placement request. The constructor copies fields out of RequestParams and
 * snapshots a stored value from SdkCore. getBaseParams merges them with device identifiers, screen
 * density, cache info, availability and ADX flags into the base JSON, and getRequestBody
 * serializes the result. load stamps start times that parseResponse uses to report timing.
 * parseResponse also attaches bidExtras to the response under EXTRA_KEY. The class is not final,
 * so getBaseParams, getRequestUrl, parseResponse and onFailure may be overridden.
 */
package com.anythink.core.common.request;

import app.text.CommonUtils;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.anythink.core.api.AdError;
import com.anythink.core.basead.adx.api.ATAdxSetting;
import com.anythink.core.common.cache2.RequestParams;
import com.anythink.core.common.AdConfigReader;
import com.anythink.core.common.ContextParamProvider;
import com.anythink.core.common.AdLoadManager2;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.report2.EventReporter;
import com.anythink.core.common.util.DeviceInfo;
import com.anythink.core.cache.CacheInfoManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public class PlacementRequest extends NetworkRequest {
    public static final String EXTRA_KEY = StringDecoder.decodeString("");

    private Map<String, Object> localExtras;

    private String placementId;
    private String adSourceId;
    private Context context;

    private String cachedKey;
    private String sdkVersion;
    private String unitId;
    private String adxTag;
    private String requestType;
    private JSONObject adxExtras;
    public Map<String, Object> bidExtras;
    private JSONObject customParams = null;

    private int format;

    private final static String emptyValue = "";
    private Map<String, String> headers;

    /**
     * Adds the cache info for unitId under a fixed key, leaving the object unchanged when none
     * exists.
     */
    private void appendCacheInfo(JSONObject jsonObject) throws JSONException {
        JSONObject cacheInfo = CacheInfoManager.getInstance().getCacheInfo(unitId);
        if (cacheInfo == null) return;
        jsonObject.put(StringDecoder.decodeString(""), cacheInfo);
    }

    @Override
    public final int getRequestMethod() {
        return 1;
    }

    @Override
    public String getRequestUrl() {
        return AdConfigReader.getInstance().getAdSourceKey();
    }

    public PlacementRequest(Context context, RequestParams requestParams) {
        // With null parameters every field keeps its default (null, or 0 for format), and
        // getBaseParams still runs on those values.
        if (requestParams == null) return;
        // The fields receive their values crosswise: placementId gets the app id, adSourceId the
        // placement id and unitId the ad source id. getApiPath, getAppKey and getCacheKey return
        // them in turn.
        placementId = requestParams.getAppId();
        adSourceId = requestParams.getPlacementId();
        this.context = context;
        unitId = requestParams.getAdSourceId();
        sdkVersion = SdkCore.getInstance().getSessionId();
        // Snapshot of the value SdkCore stores for this ad source, sent later by getBaseParams.
        cachedKey = SdkCore.getInstance().getStoredValue(unitId);
        requestType = requestParams.getAdType();
        bidExtras = requestParams.getExtraMap();
        localExtras = requestParams.getLocalMap();
        format = requestParams.getStatusCode();
        headers = requestParams.getHeaders();
        customParams = requestParams.getExtraJson();

        adxTag = requestParams.getRequestId();
        adxExtras = requestParams.getResponseBody();
    }


    @Override
    public JSONObject getBaseParams() {
        JSONObject baseParam = super.getBaseParams();

        try {
            baseParam.put(StringDecoder.decodeString(""), placementId);
            baseParam.put(StringDecoder.decodeString(""), unitId);
            baseParam.put(StringDecoder.decodeString(""), cachedKey);
            baseParam.put(StringDecoder.decodeString(""), DeviceInfo.getJsonConfig());
            baseParam.put(StringDecoder.decodeString(""), ContextParamProvider.getInstance().getParam(context));
            if (SdkCore.getInstance().getDeviceIdJson() != null) {
                baseParam.put(StringDecoder.decodeString(""), SdkCore.getInstance().getDeviceIdJson());
            }
            String android_id = SdkCore.getInstance().getAndroidId();

            // The Android id is added only when non-empty.
            if (!TextUtils.isEmpty(android_id)) { //android id
                baseParam.put(StringDecoder.decodeString(""), android_id);
            }

            // Falls back to the IMEI and stores it when no OAID is known
            String oaid = SdkCore.getInstance().getOaid();
            if (!TextUtils.isEmpty(oaid)) {
                baseParam.put(StringDecoder.decodeString(""), oaid);
            } else {
                // Stores the IMEI as the OAID, so later requests send it through the first branch;
                // if the IMEI is empty too, the fallback repeats each time.
                SdkCore.getInstance().setOaid(SdkCore.getInstance().getImei());
                baseParam.put(StringDecoder.decodeString(""), SdkCore.getInstance().getImei());
            }

            // Bid extras are converted to JSON and sent only when the conversion yields an object.
            JSONObject extra_json = RequestDataBuilder.mapToJson(bidExtras);

            if (extra_json != null) {
                baseParam.put(StringDecoder.decodeString(""), extra_json);
            }

            baseParam.put(StringDecoder.decodeString(""),
                    DeviceInfo.getScreenDensity(SdkCore.getInstance().getAppContext()));

            // Debugger config fills fields mid-sequence, so it can replace fields put before it,
            // and fields put after it replace debugger values with the same key.
            if (SdkCore.getInstance().hasDebuggerConfig()) {
                SdkCore.getInstance().getDebuggerConfig().fillRequestParam(baseParam);
            }

            Map<String, Object> localExtras = this.localExtras;
            if (localExtras != null) {
                // Only one entry of the local map is sent, as its toString text.
                Object extraValue = localExtras.get(StringDecoder.decodeString(""));
                if (extraValue != null) {
                    baseParam.put(StringDecoder.decodeString(""), extraValue.toString());
                }
            }

            // Headers are nested as a JSON object only when present and non-empty; a failure drops
            // just this field.
            if (headers != null && headers.size() != 0) {
                try {
                    baseParam.put(StringDecoder.decodeString(""), new JSONObject(headers));
                } catch (Throwable ignored) {
                }
            }

            baseParam.put(StringDecoder.decodeString(""), format);

            JSONObject cacheInfo = CacheInfoManager.getInstance().getCacheInfo(unitId);

            if (cacheInfo != null)
                baseParam.put(StringDecoder.decodeString(""), cacheInfo);

            //is exist available ad
            if (AdLoadManager2.getInstance().isPlacementAvailable(unitId))
                baseParam.put(StringDecoder.decodeString(""), 2);
            else
                baseParam.put(StringDecoder.decodeString(""), 1);

            //can use adx normally
            if (ATAdxSetting.getInstance().isAdxNetworkMode(unitId))
                baseParam.put(StringDecoder.decodeString(""), 1);
            // customParams is copied key by key into a new object and sent as a JSON string, not a
            // nested object; null or empty params send nothing, and a failure here drops only this
            // field.
            try {
                JSONObject l_jsonObject = new JSONObject();
                JSONObject l_params = customParams;
                if (l_params != null && l_params.length() > 0) {

                    Iterator<String> l_iterator = customParams.keys();
                    while (l_iterator.hasNext()) {
                        String l_key = l_iterator.next();
                        Object l_value = customParams.get(l_key);
                        l_jsonObject.put(l_key, l_value);

                    }

                }
                if (l_jsonObject.length() > 0) {
                    baseParam.put(StringDecoder.decodeString(""), l_jsonObject.toString());
                }
            } catch (Throwable ignored) {
            }
            // If the decoded text is not a valid JSON array, the JSONException skips the ADX
            // fields below through the outer catch.
            baseParam.put(StringDecoder.decodeString(""), new JSONArray(StringDecoder.decodeString("")));

            // ADX extras are sent only alongside a non-empty ADX tag; extras without a tag are
            // ignored.
            if (!TextUtils.isEmpty(adxTag)) {
                baseParam.put(StringDecoder.decodeString(""), adxTag);
                if (adxExtras != null) {
                    baseParam.put(StringDecoder.decodeString(""), adxExtras);
                }
            }
        } catch (JSONException e) {
        }
        // After a JSONException, the fields added before it are still returned.
        return baseParam;
    }

    @Override
    public final JSONObject getExtraParams() {
        JSONObject header = super.getExtraParams();
        return header;
    }

    public long startTime, elapsedStart;

    @Override
    public final void load(int maxRetryNum, final LoadListener reqListener) {
        // Both start times must be set before super.load so that parseResponse measures from this
        // call.
        startTime = System.currentTimeMillis();
        elapsedStart = SystemClock.elapsedRealtime();
        super.load(maxRetryNum, reqListener);
    }


    @Override
    public final String getApiPath() {
        return placementId;
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final String getAppKey() {
        return adSourceId;
    }

    @Override
    public final Map<String, Object> getCustomParams() {
        return null;
    }

    @Override
    public final void onError(AdError adError) {
    }

    @Override
    public Object parseResponse(Object obj) {
        try {
            JSONObject rv = (JSONObject) obj;
            // bidExtras is attached to the response, so whoever consumes the parsed JSON gets the
            // caller's bid extras with it.
            if (bidExtras != null) {
                rv.put(EXTRA_KEY, new JSONObject(bidExtras));
            }
            long currentTimeMillis = System.currentTimeMillis();
            // Timing is reported only for responses that cast to JSONObject; for example, a 10000
            // start and a 10420 end on the monotonic clock report 420 ms.
            EventReporter.reportRequestTiming(StringDecoder.decodeString(""), unitId, startTime, currentTimeMillis, SystemClock.elapsedRealtime() - elapsedStart);
            return rv;
        } catch (Exception e) {
            // A non-JSONObject response or a failed put returns null and skips the timing report.
            return null;
        }
    }

    @Override
    public void onFailure(AdError adError) {
        // adError must be non-null; the URL is re-read from the config reader at failure time.
        EventReporter.reportRequestFailure(StringDecoder.decodeString(""), adError.getPlatformCode(), adError.getPlatformMSG(), getRequestUrl(), unitId, "", "");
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
    public final byte[] getRequestBody() {
        try {
            // If the decoded charset name is rejected, the body is rebuilt and encoded with the
            // platform default charset.
            return buildRequestBody().getBytes(StringDecoder.decodeString(""));
        } catch (Exception e) {
            return buildRequestBody().getBytes();
        }
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put(CommonUtils.prepareHeaderKey("", headers, StringDecoder.decodeString(""), ""),
                StringDecoder.decodeString(""));
        return headers;
    }

    @Override
    public final int getFlags() {
        return 191;
    }


    @Override
    public final String getCacheKey() {
        // Requests are keyed by the ad source id held in unitId.
        return unitId;
    }
}
