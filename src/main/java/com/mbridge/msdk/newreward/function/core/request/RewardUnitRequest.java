/*
 * Sends one reward unit request and turns the JSON reply into a filled RewardUnitConfig. The
 * constructor creates that config, a random requestKey and a timer in RequestTimeoutManager keyed
 * by it. parseNetworkResponse turns the body into a JSONObject or an error. onResponse and
 * onErrorResponse cancel the timer, then report to the RequestCallback set by setListener through
 * onLoadSuccess, onLoadFailed or onRequestError. If the timer fires first, ExpiryListener reports
 * onTimeout through notifySuccess. Every path skips a null listener, so setListener must run
 * before any outcome.
 */
package com.mbridge.msdk.newreward.function.core.request;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.same.CommonConstants;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.newreward.function.common.MBridgeGlobalCommon;
import com.mbridge.msdk.newreward.function.common.VolleyErrorUtils;
import com.mbridge.msdk.newreward.function.core.entity.OfferTarget;
import com.mbridge.msdk.newreward.function.core.entity.RewardUnitConfig;
import com.mbridge.msdk.newreward.queue.timer.RequestTimeoutManager;
import com.mbridge.msdk.tracker.network.DefaultRequestRetryPolicy;
import com.mbridge.msdk.tracker.network.EmptyResponseError;
import com.mbridge.msdk.tracker.network.JsonParseError;
import com.mbridge.msdk.tracker.network.NetworkError;
import com.mbridge.msdk.tracker.network.NetworkRequest;
import com.mbridge.msdk.tracker.network.NetworkResponse;
import com.mbridge.msdk.tracker.network.ProcessingError;
import com.mbridge.msdk.tracker.network.RawResponse;
import com.mbridge.msdk.tracker.network.RequestRetryPolicy;
import com.mbridge.msdk.tracker.network.toolbox.CacheHeaderParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public class RewardUnitRequest extends NetworkRequest<JSONObject> implements NetworkResponse.Listener {

    public int adType;
    public Context context = SdkController.getInstance().getContext();
    /**
     * Set only by setAdUnitId. onResponse uses it for campaign parsing and as the placement id, so
     * it is null there if never set.
     */
    private String adUnitId;
    public String unitId;
    public String userId;
    public String format;
    public RewardUnitConfig rewardUnit;

    private long startTime = 0;
    private long responseTime = 0;

    private long timeoutMs;

    /**
     * A random UUID that names this request's timer in RequestTimeoutManager, used both to
     * schedule it and to cancel it.
     */
    private String requestKey;

    private RequestCallback listener;

    /**
     * Stored by setSessionId and passed to MBridgeGlobalCommon.handlerCampaigns in onResponse; it
     * is null unless setSessionId ran first.
     */
    private String sessionId;

    /**
     * Local parameters filled by addParam and returned by getParams. setSessionId writes through
     * addParameter instead.
     */
    private Map<String, String> params;

    private Map<String, String> headers;

    private RequestRetryPolicy retryPolicy;

    private String url;

    public RewardUnitRequest(int adType, String unitId, String format, String userId, long timeout, String url, String tag) {
        super(0, url, 0, tag);
        this.adType = adType;
        this.unitId = unitId;
        this.format = format;
        this.userId = userId;
        this.requestKey = UUID.randomUUID().toString();
        // Taken from elapsedRealtime, a clock that wall-clock changes do not affect.
        this.startTime = SystemClock.elapsedRealtime();
        this.url = url;
        rewardUnit = new RewardUnitConfig(this.adType, this.unitId, this.format, this.userId);
        // Registers this object, which implements NetworkResponse.Listener, as the base request's
        // callback, so onResponse and onErrorResponse receive the outcome.
        setRequestCallback(this);
        setRetryServerErrors(true);
        setRetryConnectionErrors(true);
        // A timeout of zero or below falls back to 30000, so 0 gives 30000 and 5000 stays 5000.
        // The timer scheduled next starts at construction, not when the request is queued.
        this.timeoutMs = timeout > 0 ? timeout : 30000L;
        // reports a timeout for this request unless it is cancelled by a response first
        RequestTimeoutManager.getInstance().schedule(this.requestKey, this.timeoutMs, new ExpiryListener(this, rewardUnit));
    }

    /**
     * Does nothing if the request, the config or the listener is null. Otherwise it calls
     * onTimeout with the elapsed milliseconds and a RequestError of code 10. Any exception from
     * the listener is logged only when MBridgeConstans.DEBUG is set and is never rethrown.
     */
    public static void notifySuccess(final RewardUnitRequest request, final RewardUnitConfig rewardUnit, final long elapseTimeMs) {
        if (request != null && rewardUnit != null && request.listener != null) {
            try {
                request.listener.onTimeout(rewardUnit, request, elapseTimeMs,
                        new RequestError(10, ReflectHelper.decodeString("")));
            } catch (Exception e) {
                if (MBridgeConstans.DEBUG) {
                    SdkLog.error(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), e);
                }
            }
        }
    }

    /**
     * Uses the same guards and exception handling as notifySuccess, but reports the given error
     * through onLoadFailed.
     */
    private static void notifyFailure(final RewardUnitRequest request, final RewardUnitConfig rewardUnit, final RequestError error) {
        if (request != null && rewardUnit != null && request.listener != null) {
            try {
                request.listener.onLoadFailed(rewardUnit, request, error);
            } catch (Exception e) {
                if (MBridgeConstans.DEBUG) {
                    SdkLog.error(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), e);
                }
            }
        }
    }

    /**
     * Never throws. An absent or empty body gives EmptyResponseError, text that is not a JSON
     * object gives JsonParseError, and any other exception gives ProcessingError. The body is
     * decoded as UTF-8.
     */
    @Override
    public final NetworkResponse<JSONObject> parseNetworkResponse(RawResponse response) {
        try {
            if (response != null && response.data != null && response.data.length != 0) {
                String result = new String(response.data, StandardCharsets.UTF_8);
                JSONObject jsonObject = new JSONObject(result);
                // The success result carries cache headers parsed from the raw response.
                return NetworkResponse.success(jsonObject, CacheHeaderParser.parseCacheHeaders(response));
            }
            return NetworkResponse.error(new EmptyResponseError());
        } catch (JSONException e) {
            if (MBridgeConstans.DEBUG) {
                SdkLog.error(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), e);
            }
            return NetworkResponse.error(new JsonParseError(e));
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                SdkLog.error(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), e);
            }
            return NetworkResponse.error(new ProcessingError(e));
        }
    }


    @Override
    public final Map<String, String> getHeaders() {
        // Created lazily, so this never returns null, and the same map backs addHeader and
        // addHeaders.
        if (headers == null) {
            headers = new HashMap<>();
        }
        return headers;
    }

    public final void setListener(RequestCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(NetworkError error) {
        RewardUnitConfig config;
        // Cancelling first keeps the timer from also reporting a timeout for a request that has
        // already failed.
        RequestTimeoutManager.getInstance().cancel(this.requestKey);
        if (MBridgeConstans.DEBUG) {
            SdkLog.errorMessage(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + error.getMessage());
        }
        if ((config = this.rewardUnit) != null && this.listener != null) {
            try {
                // VolleyErrorUtils converts the network error before the listener sees it, and any
                // exception from the listener is swallowed.
                this.listener.onRequestError(config, this, VolleyErrorUtils.parseVolleyError(error));
            } catch (Exception e) {
                if (MBridgeConstans.DEBUG) {
                    SdkLog.error(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), e);
                }
            }
        }
    }

    @Override
    public final void onResponse(Object response) {
        // The base class must deliver a JSONObject here; any other type throws ClassCastException.
        JSONObject jsonObject = (JSONObject) response;
        if (MBridgeConstans.DEBUG) {
            SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + jsonObject);
        }
        // Cancelled before any callback, so a response and a timeout are not both reported unless
        // the timer had already fired.
        RequestTimeoutManager.getInstance().cancel(this.requestKey);
        final int status = jsonObject.optInt(ReflectHelper.decodeString(""));
        // Only a status of 1 counts as success. Any other value, including 0 from a missing key,
        // goes to the error branch.
        if (status == 1) {
            JSONObject data = jsonObject.optJSONObject(ReflectHelper.decodeString(""));
            if (data != null) {
                // Parsed with adUnitId, which is null if setAdUnitId was never called.
                CampaignUnit campaignUnit = CampaignUnit.parseCampaignUnit(data, this.adUnitId);
                rewardUnit.setSettings(data);
                rewardUnit.setDescription(data.optString(ReflectHelper.decodeString("")));
                rewardUnit.setTitle(data.optString(ReflectHelper.decodeString("")));
                rewardUnit.setAppId(data.optString(ReflectHelper.decodeString("")));
                rewardUnit.setPriority(data.optInt(ReflectHelper.decodeString("")));
                rewardUnit.setTimeout(System.currentTimeMillis());
                rewardUnit.setPlacementId(this.adUnitId);
                rewardUnit.setImageUrl(data.optString(CommonConstants.KEY_IMAGE_URL));
                rewardUnit.setMaxRetry(1);

                rewardUnit.setPosition(0);
                rewardUnit.setUnitId(campaignUnit.getRequestId());
                rewardUnit.setScore(campaignUnit.getEcppv());
                rewardUnit.setRequestId(url);
                rewardUnit.setShowCount(campaignUnit.getSecondRequestIndex());
                rewardUnit.setFailCount(campaignUnit.getSecondShowIndex());
                ArrayList<OfferTarget> offerTargetArrayList = new ArrayList<>();
                ArrayList<CampaignEx> adsBean = campaignUnit.getAds();
                // Passes the session id, the config, the parsed ads and a new empty list to
                // MBridgeGlobalCommon.handlerCampaigns before the listener hears of success.
                MBridgeGlobalCommon.handlerCampaigns(sessionId, rewardUnit, adsBean, offerTargetArrayList);
                if (rewardUnit != null && this.listener != null) {
                    try {
                        this.listener.onLoadSuccess(rewardUnit, this);
                    } catch (Exception e) {
                        if (MBridgeConstans.DEBUG) {
                            SdkLog.error(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), e);
                        }
                    }

                }
            } else {
                // A success status without the nested object is reported as a load failure with
                // code 7.
                notifyFailure(this, rewardUnit, new RequestError(7, ReflectHelper.decodeString("")));
            }
        } else {
            // For example, a status of 0 gives a RequestError built with 9 whose code is then
            // overwritten to 0. It carries the message text and the whole JSON body.
            RequestError requestError = new RequestError(9);
            requestError.setMessage(jsonObject.optString(ReflectHelper.decodeString(""), ""));
            requestError.setCode(status);
            requestError.setResponseBody(jsonObject.toString());
            notifyFailure(this, rewardUnit, requestError);
        }

        // Recorded on every path, after the listener callbacks return.
        this.responseTime = SystemClock.elapsedRealtime();
    }

    public final String getUnitId() {
        return unitId;
    }

    public final void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final void addHeader(String name, String value) {
        if (this.headers == null) {
            this.headers = new HashMap<>();
        }

        // Null or empty names are ignored and a null value is stored as an empty string. A
        // repeated name replaces the earlier value.
        if (TextUtils.isEmpty(name)) {
            return;
        }

        if (value == null) {
            value = "";
        }

        this.headers.put(name, value);
    }

    public final void addHeaders(Map<String, String> headers) {
        if (this.headers == null) {
            this.headers = new HashMap<>();
        }

        // A null or empty map changes nothing; otherwise its entries overwrite any with the same
        // names.
        if (headers == null || headers.size() == 0) {
            return;
        }

        this.headers.putAll(headers);
    }

    @Override
    public final RequestRetryPolicy getRetryPolicy() {
        if (this.retryPolicy == null) {
            // Created on the first call and then reused, built from the timeoutMs chosen in the
            // constructor.
            this.retryPolicy = new DefaultRequestRetryPolicy(10000, this.timeoutMs, 5);
        }

        return this.retryPolicy;
    }

    public final void setSessionId(String sessionId) {
        // Both values go through the base class's addParameter, not into params. adType is sent as
        // its decimal string, so 3 becomes "3".
        addParameter(ReflectHelper.decodeString(""), sessionId);
        addParameter(ReflectHelper.decodeString(""), String.valueOf(adType));
        this.sessionId = sessionId;
    }

    public final void addParam(String key, String value) {
        // The map is created on demand, and a repeated key replaces the earlier value.
        if (this.params == null) {
            this.params = new HashMap<>();
        }

        this.params.put(key, value);
    }

    @Override
    public final Map<String, String> getParams() {
        if (this.params == null) {
            this.params = new HashMap<>();
        }

        // Each call writes the same fixed pair, overwriting any value a caller stored under that
        // key through addParam.
        this.params.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        return this.params;
    }


    @Override
    public final boolean shouldCache() {
        return true;
    }

    /**
     * Created in the constructor as the timer callback. It keeps the request and its config so a
     * timeout can be reported without looking them up.
     */
    public static final class ExpiryListener implements RequestTimeoutManager.TimeoutCallback {
        private final RewardUnitRequest request;
        private final RewardUnitConfig rewardUnit;

        public ExpiryListener(RewardUnitRequest request, RewardUnitConfig rewardUnit) {
            this.request = request;
            this.rewardUnit = rewardUnit;
        }

        /**
         * RequestTimeoutManager calls this when the timer was not cancelled. It logs the id and
         * the elapsed time, then forwards to notifySuccess.
         */
        @Override
        public final void onTimeout(String requestId, long elapseTimeMs) {
            SdkLog.debug(ReflectHelper.decodeString(""),
                    ReflectHelper.decodeString("") + requestId + ReflectHelper.decodeString("") + elapseTimeMs);
            RewardUnitRequest.notifySuccess(this.request, this.rewardUnit, elapseTimeMs);
        }
    }
}
