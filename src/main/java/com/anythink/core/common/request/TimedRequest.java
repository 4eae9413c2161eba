/*
 * Sends a named request to the ad source URL from the config reader, carrying device, identity and
 * consent fields, and reports how long it took. load records wall-clock and elapsed-realtime start
 * times before handing off to the base class. parseResponse attaches the user info map, taken at
 * construction, to the JSON response, then reports the start time, end time and duration through
 * EventReporter. Failures are reported through EventReporter with the platform code, message and
 * URL. requestName serves as both API path and cache key, and requestTag serves as the app key.
 */
package com.anythink.core.common.request;

import app.text.CommonUtils;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.anythink.core.api.AdError;
import com.anythink.core.common.AdConfigReader;
import com.anythink.core.common.cache.InspectManager;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.consent.GdprManager;
import com.anythink.core.common.report2.EventReporter;
import com.anythink.core.common.util.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public class TimedRequest extends NetworkRequest {
    /**
     * Taken when the field is initialized, before the constructor body runs; parseResponse adds it
     * to the response under EXTRA_KEY.
     */
    public Map<String, Object> localParams = SdkCore.getInstance().getUserInfoMap();
    private String requestName;

    private String requestTag;

    private Context context;

    public Map<String, String> extraParams;

    /**
     * Both start fields are set only in load. The wall-clock time is reported as is, while the
     * duration comes from elapsed realtime, which is not affected by clock changes.
     */
    public long startTime;
    public long startElapsedTime;

    public final static String EXTRA_KEY = ReflectHelper.decodeString("");
    private final static String EMPTY_VALUE = "";
    private String extraInfo;

    public TimedRequest(Context context, String name, String tag, Map<String, String> extraParams) {
        // The short constructor passes an empty extraInfo, which getBaseParams then leaves out.
        this(context, name, tag, extraParams, EMPTY_VALUE);
    }

    public TimedRequest(Context context, String name, String tag, Map<String, String> extraParams, String extraInfo) {
        this.requestName = name;
        this.requestTag = tag;
        this.context = context;
        this.extraParams = extraParams;
        this.extraInfo = extraInfo;
    }

    @Override
    public final int getRequestMethod() {
        return 1;
    }

    @Override
    public Object parseResponse(Object response) {
        try {
            JSONObject jsonObject = (JSONObject) response;
            // A response that is not JSON causes a ClassCastException that is caught, so timing is
            // still reported and the original response is returned.
            if (localParams != null) {
                jsonObject.put(EXTRA_KEY, new JSONObject(localParams));
            }
        } catch (Exception e) {
        }

        long endTime = System.currentTimeMillis();
        long realtime = SystemClock.elapsedRealtime();

        // For example, if load ran at elapsed time 10,000 ms and the response is parsed at 10,350
        // ms, the duration reported is 350.
        EventReporter.reportTiming(
                ReflectHelper.decodeString(""),
                null,
                startTime,
                endTime,
                realtime - startElapsedTime
        );

        return response;
    }

    @Override
    public final void load(int flag, LoadListener listener) {
        startTime = System.currentTimeMillis();
        startElapsedTime = SystemClock.elapsedRealtime();
        // The start times must be set before super.load so they exist before any response is
        // parsed.
        super.load(flag, listener);
    }

    @Override
    public final void onError(AdError error) {

    }

    @Override
    public final boolean isAcceptedCode(int code) {
        return false;
    }

    @Override
    public String getRequestUrl() {
        return AdConfigReader.getInstance().getAdSourceId();
    }

    @Override
    public void onFailure(AdError error) {
        EventReporter.reportFailure(ReflectHelper.decodeString(""),
                error.getPlatformCode(),
                error.getPlatformMSG(),
                getRequestUrl(),
                EMPTY_VALUE,
                EMPTY_VALUE,
                EMPTY_VALUE);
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
            json.put(ReflectHelper.decodeString(""), requestName);
            json.put(ReflectHelper.decodeString(""), DeviceInfo.getJsonConfig());

            String androidId = SdkCore.getInstance().getAndroidId();
            if (!TextUtils.isEmpty(androidId)) {
                json.put(ReflectHelper.decodeString(""), androidId);
            }

            String oaid = SdkCore.getInstance().getOaid();
            // If no OAID is stored, the IMEI is saved into SdkCore as the OAID and sent in its
            // place, so when the IMEI is non-empty, later requests take the first branch with that
            // value.
            if (!TextUtils.isEmpty(oaid)) {
                json.put(ReflectHelper.decodeString(""), oaid);
            } else {
                SdkCore.getInstance().setOaid(SdkCore.getInstance().getImei());
                json.put(ReflectHelper.decodeString(""), SdkCore.getInstance().getImei());
            }

            JSONObject infoJon = RequestDataBuilder.buildDefaultDeviceInfo();
            if (infoJon != null) {
                // EXTRA_KEY, the key parseResponse uses for user info, holds the default device
                // info here in the outgoing params.
                json.put(EXTRA_KEY, infoJon);
            }

            json.put(ReflectHelper.decodeString(""), DeviceInfo.getScreenDensity(SdkCore.getInstance().getAppContext()));

            // The debugger flag is sent as 1 only when a debugger config exists; otherwise the key
            // is absent.
            if (SdkCore.getInstance().hasDebuggerConfig()) json.put(ReflectHelper.decodeString(""), 1);

            json.put(ReflectHelper.decodeString(""), InspectManager.getInstance().getStoredCount());

            // Extra params are sent as a nested object only when non-empty, and a failure there
            // skips only that key.
            if (extraParams != null && extraParams.size() != 0) {
                try {
                    JSONObject extraParamsJson = new JSONObject(extraParams);
                    json.put(ReflectHelper.decodeString(""), extraParamsJson);
                } catch (Throwable ignored) {
                }
            }

            try {
                JSONObject gdprJson = new JSONObject();
                GdprManager.getInstance().appendConsentInfo(gdprJson);
                // Consent info is sent as a JSON string, not a nested object, and only when
                // appendConsentInfo added something.
                if (gdprJson.length() > 0) {
                    json.put(ReflectHelper.decodeString(""), gdprJson.toString());
                }
            } catch (Throwable ignored) {
            }

            json.putOpt(ReflectHelper.decodeString(""), 1);

            // extraInfo is added only when non-empty, so the short constructor's empty value never
            // appears.
            if (!TextUtils.isEmpty(extraInfo)) {
                json.put(ReflectHelper.decodeString(""), extraInfo);
            }

        } catch (JSONException e) {
        }
        // After a JSONException, the fields added before it are still returned.
        return json;
    }

    @Override
    public final JSONObject getExtraParams() {
        return super.getExtraParams();
    }

    @Override
    public boolean isJsonResponse() {
        return true;
    }

    @Override
    public int getFlags() {
        return 187;
    }

    @Override
    public final String getApiPath() {
        return requestName;
    }

    @Override
    public final String getCacheKey() {
        return requestName;
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final String getAppKey() {
        return requestTag;
    }

    @Override
    public final Map<String, Object> getCustomParams() {
        return null;
    }
}
