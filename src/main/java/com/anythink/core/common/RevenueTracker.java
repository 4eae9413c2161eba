/*
 * Forwards the revenue of a served ad to the Adjust and AppsFlyer SDKs when the placement's cached
 * configuration asks for it. trackRevenue looks up the placement's PlacementConfig and parses the
 * text from getAppVersion as a JSON object. Each of two optional sub-objects in it leads to one
 * event, and the Adjust event goes through trackAdjustEvent. Any failure, from a missing config to
 * malformed JSON or an SDK exception, is swallowed, so callers in the ad flow never see an
 * exception.
 */
package com.anythink.core.common;

import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.anythink.core.common.cache2.AdRequestInfo2;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.config.CacheManager;
import com.anythink.core.config.PlacementConfig;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import strings.StringDecoder;

public class RevenueTracker {

    private final String revenueEventNameA = StringDecoder.decode("");

    private final String revenueEventNameB = StringDecoder.decode("");

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private volatile static RevenueTracker instance;

    private RevenueTracker() {

    }

    public static RevenueTracker getInstance() {
        if (null == instance) {
            synchronized (RevenueTracker.class) {
                if (instance == null) {
                    instance = new RevenueTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Returns with no effect when info is null, when the placement has no cached config, or when
     * its JSON text is empty. The two SDK branches are independent, so either, both or neither may
     * fire.
     */
    public static void trackRevenue(AdRequestInfo2 info) {
        if (info == null) {
            return;
        }

        try {
            PlacementConfig config = CacheManager.getInstance(SdkCore.getInstance().getAppContext()).getOffer(info.getPlacementId());
            if (config == null) {
                return;
            }

            final String placementName = config.getAppVersion();
            if (TextUtils.isEmpty(placementName)) {
                return;
            }

            // A JSONException from malformed text is caught at the end, which skips both SDK
            // branches.
            JSONObject jsonObject = new JSONObject(placementName);
            final String keyAdjust = StringDecoder.decode("");

            // 支持AdJust
            JSONObject objectAdjust = jsonObject.optJSONObject(keyAdjust);
            if (objectAdjust != null) {
                final String revenueValue = StringDecoder.decode("");
                final String revenueEventName = objectAdjust.optString(revenueValue);
                if (!TextUtils.isEmpty(revenueEventName)) {
                    final String name = info.getCurrency();
                    // eCPM is revenue per thousand impressions, so dividing by 1000 gives the
                    // revenue of one impression; for example, an eCPM of 2.5 is reported as 0.0025
                    // in the info's currency.
                    final double value = info.getEcpmValue() / 1000.0;
                    final String adSourceId = info.getAdsourceId();
                    trackAdjustEvent(revenueEventName, value, name, adSourceId);
                }
            }
            // AF

            final String keyData = StringDecoder.decode("");
            final JSONObject objectAf = jsonObject.optJSONObject(keyData);
            if (objectAf != null) {
                final String ecpmLevel = StringDecoder.decode("");
                // optInt gives 0 when the key is absent or not numeric, and 0 takes the divided
                // branch below.
                final int precision = objectAf.optInt(ecpmLevel);

                final Map<String, Object> params = new HashMap<>();

                params.put(StringDecoder.decode(""), info.getAdSourceId());
                params.put(StringDecoder.decode(""), info.getPlacementId());
                params.put(StringDecoder.decode(""), info.getAdType());
                // Precision 2 sends the raw eCPM, and any other value sends eCPM/1000; for
                // example, 4.0 becomes 0.004.
                params.put(StringDecoder.decode(""), precision == 2 ? info.getEcpmValue() : info.getEcpmValue() / 1000.0);
                params.put(StringDecoder.decode(""), StringDecoder.decode(""));
                AppsFlyerLib.getInstance().trackEvent(SdkCore.getInstance().getAppContext(), StringDecoder.decode(""), params);

            }
        } catch (Throwable e) {

        }
    }

    /**
     * Builds one Adjust event with the per-impression revenue and its currency, using the ad
     * source id as the order id. Any exception from the SDK is dropped.
     */
    private static void trackAdjustEvent(String eventA, double value, String name, String adSourceId) {
        try {
            AdjustEvent adjustEvent = new AdjustEvent(eventA);
            adjustEvent.setRevenue(value, name);
            adjustEvent.setOrderId(adSourceId);
            Adjust.trackEvent(adjustEvent);
        } catch (Throwable e) {

        }
    }
}
