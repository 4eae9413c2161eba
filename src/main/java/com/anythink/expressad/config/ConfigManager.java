/*
 * Keeps per-unit ad entries and one app-wide ad config in static memory, backed by the string
 * store in PreferenceStore. Entries are keyed by a string built from the app id and unit id, and
 * lookupEntry is the single reader of the in-memory map. The public lookups differ only in whether
 * a zero check value gets its default and whether a missing entry becomes a fresh ConfigEntry.
 * saveEntry and setAppConfig write the raw string to preferences first and then replace the parsed
 * copy in memory.
 */
package com.anythink.expressad.config;

import app.logging.LogUtils;
import app.log.TextBuilders;
import app.strings.ReflectHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.anythink.expressad.foundation.constants.AdConstants;
import com.anythink.expressad.foundation.local.storage.PreferenceStore;
import com.anythink.expressad.foundation.setup.SdkInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ConfigManager {
    public static final String EMPTY = "";
    public static final int MAX_ENTRIES = 500;

    private static volatile ConfigManager instance = null;

    /**
     * Parsed entries under the combined app id and unit id key; filled by loadEntries and
     * saveEntry, read only through lookupEntry.
     */
    private static HashMap<String, ConfigEntry> entries = new HashMap<String, ConfigEntry>();

    /**
     * Null until getAppConfig builds defaults or setAppConfig parses a stored value; setAppConfig
     * sets it back to null whenever AdConfig.parse returns null.
     */
    private static AdConfig appConfig = null;

    public static final String DEFAULT_KEY = ReflectHelper.decodeString("");

    private ConfigManager() {}

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public static ConfigEntry peekEntry(String appId, String unitId) {
        return lookupEntry(appId, unitId);
    }

    /**
     * Never returns null, but a found entry comes back without the check-value default that
     * getEntryOrNew gets through findEntry; a fresh entry is not added to the map.
     */
    public static ConfigEntry findEntryOrNew(String appId, String unitId) {
        ConfigEntry entry = lookupEntry(appId, unitId);
        if (entry == null) {
            entry = new ConfigEntry();
        }
        return entry;
    }

    public static ConfigEntry getEntryOrNew(String appId, String unitId) {
        ConfigEntry ad = findEntry(appId, unitId);
        if (ad == null) {
            ad = new ConfigEntry();
        }
        return ad;
    }

    /**
     * A cached entry whose check value is 0 has the default applied to the cached object itself,
     * so later lookups see it; a missing entry stays null.
     */
    public static ConfigEntry findEntry(String appId, String unitId) {
        ConfigEntry result = lookupEntry(appId, unitId);
        if (result != null) {
            if (result.getCheckValue() == 0) {
                result.applyDefaultCheckValue();
            }
        }
        return result;
    }

    private static ConfigEntry lookupEntry(String appId, String unitId) {
        // Falls back to the SDK's app id when none is given
        String actualAppId = TextUtils.isEmpty(appId) ? SdkInfo.getInstance().getAppId() : appId;
        // Built the same way as in saveEntry, except that saveEntry does no app-id fallback for an
        // empty app id.
        String key = LogUtils.appendThree(EMPTY, TextBuilders.newBuilder(actualAppId), unitId);
        if (!entries.containsKey(key)) {
            return null;
        }
        return entries.get(key);
    }

    /**
     * Starts from per-field defaults, then sets a cache queue of [1], a switch list of [8, 8],
     * percentage 100 and delay 0; the result is not added to the map.
     */
    private static ConfigEntry createDefaultEntry(String appId) {
        ConfigEntry entry = new ConfigEntry();
        ArrayList<Integer> adCacheQueue = new ArrayList<Integer>();
        adCacheQueue.add(1);
        ArrayList<Integer> bitSwitch = new ArrayList<Integer>();
        bitSwitch.add(8);
        bitSwitch.add(8);

        entry.applyDefaultShowCount();
        entry.applyDefaultShowInterval();
        entry.setAppId(appId);
        entry.setCacheQueue(adCacheQueue);
        entry.setSwitchList(bitSwitch);
        entry.applyDefaultLoadTimeout();
        entry.applyDefaultReadyRate();
        entry.applyDefaultRequestCount();
        entry.applyDefaultOfferCount();
        entry.applyDefaultRetryCount();
        entry.applyDefaultCacheTime();
        entry.applyDefaultCheckValue();

        entry.setPercentage(100);
        entry.setDelay(0);

        entry.applyDefaultSkipTime();

        entry.applyDefaultCloseMode();
        entry.applyDefaultClickMode();

        entry.applyDefaultVideoMode();
        entry.applyDefaultEndMode();

        return entry;
    }

    /**
     * Caches every stored entry whose key begins with appId plus a fixed suffix, under its stored
     * key. Each value is cast to String, so a non-string value throws and the catch ends the loop,
     * skipping the keys after it.
     */
    private static void loadEntries(final Context context, String appId) {
        try {
            SharedPreferences adCache = context.getSharedPreferences(ReflectHelper.decodeString(""), 0);
            Map<String, ?> adAll = adCache.getAll();
            for (String key : adAll.keySet()) {
                if (!key.startsWith(appId + ReflectHelper.decodeString(""))) {
                    continue;
                }

                String value = (String) adAll.get(key);
                entries.put(key, ConfigEntry.parse(value));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Persists the raw text before parsing, so the text is kept even if parse returns null; the
     * map then holds whatever parse returned.
     */
    private static void saveEntry(String appId, String unitId, String value) {
        String key = LogUtils.appendThree(EMPTY, TextBuilders.newBuilder(appId), unitId);
        PreferenceStore.getInstance().putString(key, value);
        ConfigEntry entry = ConfigEntry.parse(value);
        entries.put(key, entry);
    }

    public static void putValue(String key, String value) {

        // String.valueOf turns a null key into the text null; getRemoteValue and removeValue build
        // the same prefixed key, so the three calls address one entry.
        String str = ReflectHelper.decodeString("").concat(String.valueOf(key));
        PreferenceStore.getInstance().putString(str, value);
    }

    public static String getRemoteValue(String key) {

        String str = ReflectHelper.decodeString("").concat(String.valueOf(key));
        return PreferenceStore.getInstance().getString(str);
    }

    public static void removeValue(String key) {
        String str = ReflectHelper.decodeString("").concat(String.valueOf(key));
        PreferenceStore.getInstance().removeKey(str);
    }

    /**
     * Persists before parsing; prepare runs only on a parsed config, and a null result makes the
     * next getAppConfig fall back to defaults.
     */
    private static void setAppConfig(String key, String value) {
        PreferenceStore.getInstance().putString(key, value);
        appConfig = AdConfig.parse(value);
        if (appConfig != null) {
            appConfig.prepare();
        }
    }

    /**
     * Caches the default config on first call and returns that object until setAppConfig replaces
     * it.
     */
    public static AdConfig getAppConfig() {
        if (appConfig == null) {
            appConfig = createAppConfig();
        }

        return appConfig;
    }

    /**
     * Builds a new default config on every call without touching the cached appConfig.
     */
    public static AdConfig createAppConfig() {
        AdConfig adConfig = new AdConfig();
        adConfig.applyDefaultReportMode();
        adConfig.applyDefaultReportRate();
        adConfig.applyDefaultUploadMode();
        adConfig.applyDefaultUploadInterval();
        adConfig.applyDefaultNetworkMode();
        adConfig.applyDefaultCacheLimit();
        adConfig.applyDefaultRefreshTime();
        adConfig.setKey(DEFAULT_KEY);
        adConfig.applyDefaultJsMode();
        adConfig.applyDefaultPreloadMode();
        adConfig.applyDefaultOfferLimit();
        adConfig.applyDefaultReloadCount();
        adConfig.applyDefaultExpireTime();
        adConfig.applyDefaultDomain();
        adConfig.applyDefaultFrequency();
        adConfig.applyDefaultGdprMode();
        adConfig.applyDefaultHttpMode();
        adConfig.applyDefaultInstallMode();
        adConfig.applyDefaultCountry();
        adConfig.setApiHost("");
        adConfig.setTimeoutValue(120);
        adConfig.applyDefaultNoticeMode();
        adConfig.applyDefaultMediaMode();
        adConfig.setTimeoutValue(100);
        adConfig.applyDefaultPrivacyMode();
        adConfig.setAnalyticsHost(AdConstants.DEFAULT_ANALYTICS_HOST);
        adConfig.setSettingHost(AdConstants.DEFAULT_SETTING_HOST);
        adConfig.setApiHost(AdConstants.DEFAULT_API_HOST);
        adConfig.applyDefaultAdChoice();
        adConfig.setTrackHost(AdConstants.DEFAULT_TRACK_HOST);
        adConfig.setRetryLimit(10);
        return adConfig;
    }

    /**
     * Only a null argument yields EMPTY; any other argument returns the app config's value,
     * building the default config first if none is cached.
     */
    public static String getStoredValue(String s) {
        if (s == null) {
            return EMPTY;
        }
        AdConfig appConfig = getAppConfig();
        return appConfig.getConfigValue();
    }
}
