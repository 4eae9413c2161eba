/*
 * Resolves ad identifiers, keys and URLs as strings, choosing between remotely configured values
 * and built-in constants. Most getters read either the network settings of the current SDK app or
 * an AdConfig from the config manager. They fall back to a constant when that object is null or
 * the value is empty. isTestMode picks between the test and default variant of each constant.
 * Several getters instead hand the chosen constant to EventLogger.resolveKey and return whatever
 * it gives back. Every member used by callers is static, and the singleton instance holds no
 * state.
 */
package com.anythink.core.common;

import android.text.TextUtils;

import strings.StringDecoder;
import app.text.MiscUtils;
import com.anythink.core.common.cache2.NetworkSettings2;
import com.anythink.core.common.config.Constants;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.config2.EventLogger;
import com.anythink.core.config.AdConfig;
import com.anythink.core.config.PlacementConfig;

public class AdConfigReader {

    /**
     * Created lazily; volatile so the double-checked locking in getInstance publishes a fully
     * constructed object to other threads.
     */
    private static volatile AdConfigReader instance;

    private AdConfigReader() {

    }

    public static AdConfigReader getInstance() {
        if (instance == null) {
            synchronized (AdConfigReader.class) {
                if (instance == null) {
                    instance = new AdConfigReader();
                }
            }
        }
        return instance;
    }

    /**
     * TextUtils.isEmpty is true for null as well as "", so a null video URL comes back as an empty
     * string, never as null.
     */
    public static String getCacheKey(PlacementConfig data) {
        String videoUrl = data.getVideoUrl();
        if (TextUtils.isEmpty(videoUrl)) {
            return "";
        }
        return videoUrl;
    }

    /**
     * The placement's own app id is used only when the logger is disabled, the caller passes
     * isCacheable = true and the id is non-empty. Otherwise the value comes from the network
     * settings placement id, then from the constant. Example: logger off, isCacheable true, appId
     * "x" returns "x". If appId is empty, the network settings value is used.
     */
    public static String getPlacementId(PlacementConfig data, boolean isCacheable) {
        if (!EventLogger.getInstance().isEnabled() && isCacheable) {
            String appId = data.getAppId();
            data.getExtraParam();
            if (!TextUtils.isEmpty(appId)) {
                return appId;
            }
        }
        // The settings object may be null; that case is handled on the return line by going
        // straight to the constant.
        NetworkSettings2 settings = MiscUtils.getConfigManager().getAppConfig(SdkCore.getInstance().getAppId()).getNetworkSettings();
        String fallback = isTestMode() ? Constants.Config2.testPlacementId : Constants.Config2.defaultPlacementId;
        return settings != null ? orDefault(settings.getPlacementId(), fallback) : fallback;
    }

    private static String passthrough(String value) {
        return value;
    }

    /**
     * Treats null and "" alike as missing, so a configured empty string never overrides the
     * fallback.
     */
    private static String orDefault(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    /**
     * Unlike the settings-based getters, no remote object is consulted here; the result is exactly
     * what EventLogger.resolveKey returns for the chosen constant.
     */
    public static String getAdSourceId() {
        String fallback = isTestMode() ? Constants.Config2.testAdSourceId : Constants.Config2.defaultAdSourceId;
        return EventLogger.getInstance().resolveKey(fallback);
    }

    public static String getPlacementName(PlacementConfig data) {
        return data.getBannerSize();
    }

    public static String getAdSourceKey() {
        String fallback = isTestMode() ? Constants.Config2.testAdSourceKey : Constants.Config2.defaultAdSourceKey;
        return EventLogger.getInstance().resolveKey(fallback);
    }

    public static String getAppKey() {
        return isTestMode() ? Constants.Config2.testAppKey : Constants.Config2.defaultAppKey;
    }

    public static String getNetworkSlotId() {
        String fallback = isTestMode() ? Constants.Config2.testNetworkSlotId : Constants.Config2.defaultNetworkSlotId;
        return EventLogger.getInstance().resolveKey(fallback);
    }

    /**
     * Uses the same pattern as the fallback path of getPlacementId: the network settings slot id
     * if non-empty, else the test or default constant.
     */
    public static String getSlotTitle() {
        NetworkSettings2 settings = MiscUtils.getConfigManager().getAppConfig(SdkCore.getInstance().getAppId()).getNetworkSettings();
        String fallback = isTestMode() ? Constants.Config2.testSlotTitle : Constants.Config2.defaultSlotTitle;
        if (settings != null) {
            return orDefault(settings.getSlotId(), fallback);
        }
        return fallback;
    }

    public static String getSlotSubtitle() {
        NetworkSettings2 settings = MiscUtils.getConfigManager().getAppConfig(SdkCore.getInstance().getAppId()).getNetworkSettings();
        String fallback = isTestMode() ? Constants.Config2.testSlotSubtitle : Constants.Config2.defaultSlotSubtitle;
        if (settings != null) {
            return orDefault(settings.getSourceId(), fallback);
        }
        return fallback;
    }

    /**
     * Reads the network id from the settings, not an icon field, with the same null and empty
     * fallback rules as its siblings.
     */
    public static String getSlotIcon() {
        NetworkSettings2 settings = MiscUtils.getConfigManager().getAppConfig(SdkCore.getInstance().getAppId()).getNetworkSettings();
        String fallback = isTestMode() ? Constants.Config2.testSlotIcon : Constants.Config2.defaultSlotIcon;
        if (settings != null) {
            return orDefault(settings.getNetworkId(), fallback);
        }
        return fallback;
    }

    /**
     * This and the following URL getters use the AdConfig from MiscUtils.resolveSettings rather
     * than the network settings. Each maps one AdConfig field to its own constant fallback.
     */
    public static String getImageUrl() {
        AdConfig config = MiscUtils.resolveSettings(MiscUtils.getConfigManager());
        String fallback = isTestMode() ? Constants.Config2.testImageUrl : Constants.Config2.defaultImageUrl;
        if (config != null) {
            return orDefault(config.getAdId(), fallback);
        }
        return fallback;
    }

    public static String getVideoUrl() {
        AdConfig config = MiscUtils.resolveSettings(MiscUtils.getConfigManager());
        String fallback = isTestMode() ? Constants.Config2.testVideoUrl : Constants.Config2.defaultVideoUrl;
        if (config != null) {
            return orDefault(config.getCustomPayload(), fallback);
        }
        return fallback;
    }

    public static String getLandingUrl() {
        AdConfig config = MiscUtils.resolveSettings(MiscUtils.getConfigManager());
        String fallback = isTestMode() ? Constants.Config2.testLandingUrl : Constants.Config2.defaultLandingUrl;
        if (config != null) {
            return orDefault(config.getCustomTag(), fallback);
        }
        return fallback;
    }

    /**
     * The fallback here does not depend on isTestMode, unlike every neighbouring getter.
     */
    public static String getFormat() {
        AdConfig config = MiscUtils.resolveSettings(MiscUtils.getConfigManager());
        String fallback = StringDecoder.decodeString("");
        if (config != null) {
            return orDefault(config.getPlacementNameValue(), fallback);
        }
        return fallback;
    }

    /**
     * Always the default constant, even in test mode.
     */
    public static String getTag() {
        return Constants.Config2.defaultTag;
    }

    public static String getPriceKey() {
        String fallback = isTestMode() ? Constants.Config2.testPriceKey : Constants.Config2.defaultPriceKey;
        return EventLogger.getInstance().resolveKey(fallback);
    }

    /**
     * The two paths differ. With a config present, an empty custom id yields the raw constant.
     * Only when the config is null does the constant pass through EventLogger.resolveKey.
     */
    public static String getImpressionUrl() {
        AdConfig config = MiscUtils.resolveSettings(MiscUtils.getConfigManager());
        String fallback = isTestMode() ? Constants.Config2.testImpressionUrl : Constants.Config2.defaultImpressionUrl;
        if (config != null) {
            return orDefault(config.getCustomId(), fallback);
        }
        return EventLogger.getInstance().resolveKey(fallback);
    }

    /**
     * Both flags must be true. If either is false, every getter above selects its default
     * constant.
     */
    private static boolean isTestMode() {
        return SdkCore.getInstance().isPersonalized() && SdkCore.getInstance().isTrackingEnabled();
    }

}
