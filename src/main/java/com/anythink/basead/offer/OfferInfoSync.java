/*
 * Reconciles a placement's config with an ad unit's config, then overrides settings on the result
 * according to the unit's state and the placement's request mode. syncOffer first copies counters,
 * limits, times, title and premium flag from the placement's config onto the unit's config and
 * makes that the placement's config. If the unit has no config, it hands the placement's config to
 * the unit instead. Every later step writes through placementInfo.config, so the order of the
 * checks decides which value wins. copyOfferFields does a similar copy from OfferData into a
 * PlacementConfig.
 */
package com.anythink.basead.offer;

import android.text.TextUtils;

import com.anythink.basead.OfferManager;
import com.anythink.basead.macro.OfferChecks;
import com.anythink.basead.preload2.OfferData;
import com.anythink.core.common.cache2.AdSettings2;
import com.anythink.core.common.cache2.AdUnit;
import com.anythink.core.common.cache2.BaseConfig;
import com.anythink.core.common.cache2.PlacementConfig;
import com.anythink.core.common.cache2.PlacementInfo;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.util.JsonUtils;

import app.strings.ReflectHelper;

public final class OfferInfoSync {
    /**
     * Copies offer fields into the config and does nothing if either argument is null. When
     * skipDownloadCount is true, the config keeps its own download count.
     */
    private static void copyOfferFields(PlacementConfig placementConfig, OfferData offerData, boolean skipDownloadCount) {
        if (placementConfig == null || offerData == null) {
            return;
        }
        placementConfig.setInstallCount(offerData.getInstallCount());
        if (!skipDownloadCount) {
            placementConfig.setDownloadCount(offerData.getDownloadCount());
        }
        placementConfig.setAppName(offerData.getAppName());
        placementConfig.setSessionLimit(offerData.getSessionLimit());
        placementConfig.setEndTime(offerData.getEndTime());
        // The start time is widened to long.
        placementConfig.setStartTime((long) offerData.getStartTime());
        placementConfig.setRequestCount(offerData.getRequestCount());
        placementConfig.setReportLevel(offerData.getReportLevel());
        placementConfig.setBidTimeout(offerData.getBidTimeout());
        placementConfig.setTitle(offerData.getTitle());
        placementConfig.setPremium(offerData.isPremium());
    }

    public static void syncOffer(PlacementInfo placementInfo, AdUnit adUnit) {
        if (placementInfo == null || adUnit == null) {
            return;
        }
        BaseConfig baseConfig = placementInfo.config;
        // Only a PlacementConfig goes on; any other config type leaves both objects untouched.
        if (baseConfig == null || !(baseConfig instanceof PlacementConfig)) {
            return;
        }
        BaseConfig unitConfig = adUnit.getConfig();
        if (unitConfig != null) {
            unitConfig.setInstallCount(baseConfig.getInstallCount());
            // Ad format 66 keeps the unit's own download count.
            if (placementInfo.adFormat != 66) {
                unitConfig.setDownloadCount(baseConfig.getDownloadCount());
            }
            unitConfig.setSessionLimit(baseConfig.getSessionLimit());
            unitConfig.setAppName(baseConfig.getAppName());
            unitConfig.setLoadTotal(baseConfig.getLoadTotal());
            unitConfig.setEndTime(baseConfig.getEndTime());
            unitConfig.setStartTime(baseConfig.getStartTime());
            unitConfig.setRequestCount(baseConfig.getRequestCount());
            unitConfig.setBidTimeout(baseConfig.getBidTimeout());
            unitConfig.setReportLevel(baseConfig.getReportLevel());
            unitConfig.setTitle(baseConfig.getTitle());
            unitConfig.setPremium(baseConfig.isPremium());
            // From here on, every setter acts on the object the unit returned.
            placementInfo.config = unitConfig;
        } else {
            adUnit.setConfig(placementInfo.config);
        }
        // A unit that is not loaded, in request mode 1, gets its max age from the last refresh
        // time and a first load count of 1.
        if (!adUnit.isLoaded() && placementInfo.requestMode == 1) {
            placementInfo.config.setMaxAge(placementInfo.config.getLastRefreshTime());
            placementInfo.config.setFirstLoadCount(1);
        }
        // True when the unit is not an AdSettings2 or its elapsed value is empty.
        boolean noElapsed = !(adUnit instanceof AdSettings2) || TextUtils.isEmpty(((AdSettings2) adUnit).getElapsed());
        if (!OfferChecks.isSupportedOffer(adUnit, placementInfo)) {
            // Unsupported offers get a page cap of 2; the block below may set the same value
            // again.
            placementInfo.config.setMaxPageCap(2);
        }
        // With neither an elapsed value nor a target URL, display, retry, refresh and click fields
        // are reset to fixed values; only direct offers also get a view count of 1.
        if (noElapsed && TextUtils.isEmpty(adUnit.getTargetUrl())) {
            placementInfo.config.setShowCount(0);
            placementInfo.config.setRetryLimit(0);
            placementInfo.config.setPriority(2);
            placementInfo.config.setMaxPageCap(2);
            placementInfo.config.setFillMode(1);
            placementInfo.config.setClickCount(-2);
            placementInfo.config.setAutoRefresh(false);
            placementInfo.config.setPreload(false);
            placementInfo.config.setSkipCache(false);
            placementInfo.config.setPageLimit(2);
            if (adUnit.isDirectOffer()) {
                placementInfo.config.setViewCount(1);
            }
            placementInfo.config.setImpressionInterval(0L);
            placementInfo.config.setLastClickTime(0L);
            placementInfo.config.setFillLimit(1);
            placementInfo.config.setFillStep(1);
        }
        // The slot count is zeroed except in request mode 3 with an unsupported offer. For
        // example, mode 1 always zeroes it, and mode 3 zeroes it only for supported offers.
        if (placementInfo.requestMode != 3 || OfferChecks.isSupportedOffer(adUnit, placementInfo)) {
            placementInfo.config.setSlotCount(0);
        }
        if (TextUtils.isEmpty(adUnit.getTargetUrl())) {
            placementInfo.config.setLoadTier(1);
        }
        if (adUnit.hasDataInfo()) {
            // Runs before the click-time checks, so they see any changes this update makes.
            OfferManager.getInstance().updateOfferInfoWithDataInfo(adUnit);
        }
        if (adUnit.isDirectOffer()) {
            // Clearing the click time for direct offers means the next check never raises their
            // premium level.
            placementInfo.config.setLastClickTime(0L);
        }
        // The premium level becomes 2 only if a positive click time survives the resets above.
        if (placementInfo.config.getLastClickTime() > 0) {
            placementInfo.config.setPremiumLevel(2);
        }
        // The first load count of 1 set above does not enter this block.
        if (placementInfo.config.getFirstLoadCount() == 2) {
            placementInfo.config.setClickCount(0);
            placementInfo.config.setRetryLimit(-1);
            // The action text is filled from an app string resource only when it is empty and the
            // request mode is 1 or 3.
            if (TextUtils.isEmpty(adUnit.getActionText())) {
                int requestMode = placementInfo.requestMode;
                if (requestMode == 1 || requestMode == 3) {
                    adUnit.setActionText(SdkCore.getInstance().getAppContext().getString(JsonUtils.getResourceId(SdkCore.getInstance().getAppContext(), ReflectHelper.decodeString(""), ReflectHelper.decodeString(""))));
                }
            }
        }
    }
}
