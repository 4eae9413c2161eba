/*
 * Shows a loaded reward video through its controller. showAd checks readiness, reads an optional
 * request id and a required ad type from localExtra, and builds fresh extras. It then calls
 * showRewardVideo. Every failure goes to showListener and clears adData, so a failed show needs a
 * new load.
 */
package com.anythink.basead.preload2;

import android.app.Activity;
import android.content.Context;

import com.anythink.basead.support.ConstantKeys;
import com.anythink.core.common.cache2.PlacementInfo;

import java.util.HashMap;
import java.util.Map;

import app.strings.ReflectHelper;

public class RewardVideoAd extends BaseAd {

    public static final String EMPTY_TEXT = "";

    public RewardVideoAd(Context context, Callback listener, PlacementInfo placementInfo) {
        super(context, listener, placementInfo);
    }

    /**
     * A missing, null or non-integer ad-type value throws during the cast. The outer catch reports
     * that through onShowFailed and clears adData, as it does for a null localExtra.
     */
    public final void showAd(final Activity activity, Map<String, Object> localExtra) {
        try {
            if (!isReady()) {
                if (showListener != null) {
                    showListener.onShowFailed(ConstantKeys.createError(
                            ReflectHelper.decodeString(""),
                            ReflectHelper.decodeString("")));
                }
                adData = null;
                return;
            }
            String requestId = EMPTY_TEXT;
            // The request id is optional: errors reading it are swallowed and it stays empty.
            try {
                Object obj = localExtra.get(ReflectHelper.decodeString(""));
                if (obj != null) {
                    requestId = obj.toString();
                }
            } catch (Throwable e) {
            }
            int adType = (int) localExtra.get(ReflectHelper.decodeString(""));

            String unitId = getUnitId(adData);


            Map<String, Object> extras = new HashMap<>(2);
            fillExtras(extras);

            // placementId holds requestId followed by unitId, so "r1" and "u9" give "r1u9". With
            // no placementInfo it is empty.
            String placementId = placementInfo != null ? placementInfo.requestId + placementInfo.unitId : EMPTY_TEXT;

            controller.showRewardVideo(activity, extras, adType, unitId, requestId, placementId);
        } catch (Exception e) {
            e.printStackTrace();
            if (showListener != null) {
                showListener.onShowFailed(ConstantKeys.createError(ReflectHelper.decodeString(""),
                        e.getMessage()));
            }
            adData = null;
        }
    }

    @Override
    public final void destroy() {
        super.destroy();
        // Cleared after the base cleanup, so later show failures go unreported.
        showListener = null;
    }
}
