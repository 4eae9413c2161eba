/*
 * Builds and sends one bid request for an ad unit and reports the outcome to a BidListennning
 * listener. Callers set the listener, ad type, time range, price and rewarded flag through setters
 * before calling sendRequest. sendRequest fills RequestParams with app, unit and type-specific
 * values and sends them through a BidRequestParams handler. A BidResponseCallback subclass handles
 * the reply. The requesting flag rejects overlapping sends and is cleared in both callback paths;
 * on success the parsed response is kept in bidResponse.
 */
package com.mbridge.msdk.mbbid.common.request;

import android.content.Context;
import android.text.TextUtils;

import app.strings.ReflectHelper;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.same.cache.ResourceCache;
import com.mbridge.msdk.foundation.same.net.ResponseListener;
import com.mbridge.msdk.foundation.same.net.callback2.BaseRequest;
import com.mbridge.msdk.foundation.same.net.callback2.RequestParams;
import com.mbridge.msdk.foundation.same.net.hosts.HostSettings;
import com.mbridge.msdk.foundation.tools.DeviceInfoUtils;
import com.mbridge.msdk.foundation.tools.NumberUtils;
import com.mbridge.msdk.foundation.tools.SameMD5;
import com.mbridge.msdk.mbbid.common.BidResponsedEx;
import com.mbridge.msdk.mbbid.common.callback.BidRequestParams;
import com.mbridge.msdk.mbbid.common.callback.BidResponseCallback;
import com.mbridge.msdk.mbbid.common.report.BidReporter;
import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.platform.SdkTypeFlags;

import java.lang.reflect.Method;

import org.json.JSONObject;

public final class BidRequester {
    private Context context;

    private String placementId;

    private String unitId;

    private String bidToken;

    private BidListennning listener;

    private BidResponsedEx bidResponse;

    /**
     * True from the start of sendRequest until the bid callback fires.
     */
    private boolean requesting = false;
    private boolean rewarded;
    private int    adType;
    /**
     * Sent only when adType is 297.
     */
    private int    price;
    /**
     * Both startTime and endTime must be positive when adType is 296, 297 or 298.
     */
    private long   startTime;
    private long   endTime;

    public BidRequester(String placementId, String unitId, String bidToken) {
        this.placementId = placementId;
        this.unitId = unitId;
        this.bidToken = bidToken;
        this.context = SdkController.getInstance().getContext();
    }

    /**
     * Without a listener, the result is dropped silently.
     */
    private void notifySuccess(BidResponsed response) {
        if (null != listener) {
             listener.onSuccessed(response);
        }
    }

    private void reportFailed(String ex) {
        if (null != listener) {
            listener.onFailed(ex);
        }
    }


    public final void setPrice(int price) {
        this.price = price;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final void setListener(BidListennning listener) {
        this.listener = listener;
    }

    public final void setRewarded(boolean rewarded) {
        this.rewarded = rewarded;
    }

    public final void setAdType(int adType) {
        this.adType = adType;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }


    /**
     * isVideo only matters for ad types other than 296, 297 and 298.
     */
    public final void sendRequest(final boolean isVideo) {
        try {
            // A second call while a request is pending fails at once through the listener and
            // sends nothing.
            if (this.requesting) {
                this.reportFailed(ReflectHelper.decodeString(""));
                return;
            }

            this.requesting = true;
            if (context == null) {
                this.reportFailed(ReflectHelper.decodeString(""));
                return;
            }

            // BidRequestParams is the handler whose addExtraParams adds the device fields.
            BaseRequest request = new BidRequestParams(context);

            RequestParams params = new RequestParams();

            String appId = SdkController.getInstance().getAppId();
            params.putParam(ReflectHelper.decodeString(""), appId);

            // The signature is the MD5 of the app id followed by the app key; for example, "123"
            // and "abc" are hashed as "123abc".
            String appSign = SameMD5.getMD5(String.valueOf(appId + SdkController.getInstance().getAppKey()));
            params.putParam(ReflectHelper.decodeString(""), appSign);
            params.putParam(ReflectHelper.decodeString(""), unitId);
            // A null or empty placementId is replaced by "". The field itself is overwritten, so
            // the callback built below also receives "".
            if (TextUtils.isEmpty(placementId)) {
                placementId = "";
            }
            params.putParam(ReflectHelper.decodeString(""), placementId);
            // This extra empty-valued parameter is added only when SdkTypeFlags.isTypeTwo() is
            // true.
            if (SdkTypeFlags.isTypeTwo()) {
                params.putParam(ReflectHelper.decodeString(""), "");
            }

            params.putParam(ReflectHelper.decodeString(""), bidToken);
            params.putParam(RequestParams.sizeParamKey, NumberUtils.getSizeParam(context, unitId));
            String adIdsJson = ResourceCache.getAdIdsJson(unitId, "");
            params.putParam(RequestParams.KEY_AD_IDS, adIdsJson);
            // The rewarded flag chooses between two decoded values.
            String resParams = rewarded ? ReflectHelper.decodeString("") : ReflectHelper.decodeString("");
            params.putParam(ReflectHelper.decodeString(""), resParams);
            int ringerMode = DeviceInfoUtils.getRingerMode(context);
            params.putParam(ReflectHelper.decodeString(""), ringerMode + "");

            // ad types 296, 297 and 298 need a valid time range
            if (adType == 296) {
                // A missing or zero time fails the request before anything is sent; e.g. startTime
                // 0 with endTime 500 fails here.
                if (startTime <= 0 || endTime <= 0) {
                    this.reportFailed(ReflectHelper.decodeString(""));
                    return;
                }
                // The end time comes first, then a decoded separator, then the start time.
                params.putParam(ReflectHelper.decodeString(""), endTime + ReflectHelper.decodeString("") + startTime);

                try {
                    // extra value looked up by reflection
                    Class<?> targetClass = Class.forName(ReflectHelper.decodeString(""));
                    // The method is invoked with a null receiver, so it must be static and take
                    // one String.
                    Method method = targetClass.getMethod(ReflectHelper.decodeString(""), String.class);
                    // The method is called twice, once for the type check and once for the value.
                    // Only a String result is added. Any exception, including a missing class or
                    // method, fails the whole request.
                    if (method.invoke(null, unitId) instanceof String) {
                        String bufferTwo = method.invoke(null, unitId).toString();
                        params.putParam(ReflectHelper.decodeString(""), bufferTwo);
                    }
                } catch (Exception e) {
                    this.reportFailed(ReflectHelper.decodeString(""));
                    return;
                }

            } else if (adType == 297) {
                if (startTime <= 0 || endTime <= 0) {
                    this.reportFailed(ReflectHelper.decodeString(""));
                    return;
                }

                params.putParam(ReflectHelper.decodeString(""), endTime + ReflectHelper.decodeString("") + startTime);
                // Type 297 also sends the price, as text.
                params.putParam(ReflectHelper.decodeString(""), price + "");
            } else if (adType == 298) {
                if (startTime <= 0 || endTime <= 0) {
                    this.reportFailed(ReflectHelper.decodeString(""));
                    return;
                }
                params.putParam(ReflectHelper.decodeString(""), endTime + ReflectHelper.decodeString("") + startTime);
            } else {
                // For every other ad type, isVideo chooses between two decoded values.
                String glidDataParams = isVideo ? ReflectHelper.decodeString("") : ReflectHelper.decodeString("");
                params.putParam(ReflectHelper.decodeString(""), glidDataParams);
            }

            // The nonce is the MD5 of a random string. It is final so the callback can use it, and
            // the same value goes into the request and into both reporter calls.
            final String nonce = SameMD5.getMD5(String.valueOf(NumberUtils.getRandomString()));
            params.putParam(ReflectHelper.decodeString(""), nonce);

            ResponseListener<JSONObject> callback = new BidResponseCallback(placementId, unitId) {
                @Override
                public final void onBidSuccess(BidResponsedEx response) {
                    // Clearing the flag lets the next sendRequest proceed.
                    requesting = false;
                    bidResponse = response;
                    BidReporter.reportSuccess(context, BidRequester.this.unitId, response.getBidId(), nonce,
                            response.getBidToken());
                    notifySuccess((BidResponsed) response);
                }

                @Override
                public final void onBidFailed(int code, String message) {
                    requesting = false;
                    BidReporter.reportFailed(context, BidRequester.this.unitId, message, nonce);
                    reportFailed(message);
                }
            };

            // The ids given to the constructor are set again through the listener's setters.
            callback.setUnitId(unitId);
            callback.setPlacementId(placementId);

            // The timeout is 30 * 1000L, i.e. 30000 ms. The URL comes from
            // HostSettings.buildUrl(false, "").
            request.get(1, HostSettings.getInstance().buildUrl(false, ""), params, callback,
                    ReflectHelper.decodeString(""), 30 * 1000L);
        } catch (Throwable e) {
            // Any throwable, including one from building params, is reported by its message, which
            // may be null.
            this.reportFailed(e.getMessage());
        }
    }
}
