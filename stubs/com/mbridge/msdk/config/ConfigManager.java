// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.config;

/**
 * Lookups return null or false, and saves, updates and init keep nothing, so no stored config or
 * setting is ever returned and checkAndRecordFrequency always answers false; getInstance returns
 * one instance created when the class loads.
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    public boolean canRequestSetting(java.lang.String a0, java.lang.String a1) {
        return false;
    }
    public boolean checkAndRecordFrequency(java.lang.String a0, int a1, java.lang.String a2) {
        return false;
    }
    public <T> T getAdConfig(java.lang.String a0) {
        return null;
    }
    public <T> T getAppConfigJson(java.lang.String a0) {
        return null;
    }
    public com.mbridge.msdk.videocommon.VideoTemplate.Config getConfig(java.lang.String a0) {
        return null;
    }
    public static com.mbridge.msdk.config.ConfigManager getInstance() {
        return INSTANCE;
    }
    public <T> T getRawValue(java.lang.String a0) {
        return null;
    }
    public com.mbridge.msdk.config.UnitCacheSetting getSetting(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public <T> T getSettingAndMarkOnce(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public <T> T getStoredString(java.lang.String a0) {
        return null;
    }
    public <T> T getUnitConfigJson(java.lang.String a0) {
        return null;
    }
    public com.mbridge.msdk.config.CampaignSettings getValidSetting(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public static void init(android.content.Context a0, java.lang.String a1) {
    }
    public com.mbridge.msdk.config.AdConfig loadConfig(java.lang.String a0) {
        return null;
    }
    public <T> T mergeJson(org.json.JSONObject a0, org.json.JSONObject a1) {
        return null;
    }
    public <T> T saveConfig(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public <T> T saveSetting(java.lang.String a0, java.lang.String a1, java.lang.String a2) {
        return null;
    }
    public <T> T saveUnitData(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public <T> T updateSettingTimestamp(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public <T> T updateTimestamp(java.lang.String a0) {
        return null;
    }
}
