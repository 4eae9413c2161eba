/*
 * Holds the interstitial and banner ad display limits in one shared instance and refreshes them
 * from a JSON document. parse reads two sections, each with flags at its top level and the daily
 * caps and padding in an inner values object. It copies those values into the two DisplaySettings
 * fields and records the source text.
 */
package com.telvatro.phoneclean.core.firebase;

import org.json.JSONObject;

import view.settings.DisplaySettings;
import strings.StringDecoder;

public final class RemoteConfig {
    public static final Companion companion = new Companion();
    public static final RemoteConfig instance = InstanceHolder.instance.config;
    public String rawJson = "";
    /**
     * These start values apply until a parse succeeds; the objects are changed in place, so anyone
     * holding them sees later updates.
     */
    public final DisplaySettings interstitialLimit = new DisplaySettings(18, 3, 3);
    public final DisplaySettings bannerLimit = new DisplaySettings(3, 1, 1);

    public static final class Companion {
    }

    public static final class InstanceHolder {
        public static final InstanceHolder instance = new InstanceHolder();
        public static final RemoteConfig config = new RemoteConfig();
    }

    public final void parse(String json) {
        try {
            JSONObject root = new JSONObject(json);
            // getJSONObject throws when a section is missing, but optBoolean and optInt fall back
            // to false and 0, so a present section with absent keys clears those settings.
            JSONObject interstitialJson = root.getJSONObject(StringDecoder.decodeString(""));
            boolean enabled = interstitialJson.optBoolean(StringDecoder.decodeString(""));
            boolean popupAllowed = interstitialJson.optBoolean(StringDecoder.decodeString(""));
            JSONObject interstitialValues = interstitialJson.getJSONObject(StringDecoder.decodeString(""));
            int reminderDailyCap = interstitialValues.optInt(StringDecoder.decodeString(""));
            int padding = interstitialValues.optInt(StringDecoder.decodeString(""));
            int appMonitorDailyCap = interstitialValues.optInt(StringDecoder.decodeString(""));
            this.interstitialLimit.padding = padding;
            this.interstitialLimit.popupAllowed = popupAllowed;
            this.interstitialLimit.enabled = enabled;
            this.interstitialLimit.reminderDailyCap = reminderDailyCap;
            this.interstitialLimit.appMonitorDailyCap = appMonitorDailyCap;
            // If this section fails, the interstitial settings above are already overwritten while
            // the banner settings and rawJson keep their old values.
            JSONObject bannerJson = root.getJSONObject(StringDecoder.decodeString(""));
            boolean bannerEnabled = bannerJson.optBoolean(StringDecoder.decodeString(""));
            JSONObject bannerValues = bannerJson.getJSONObject(StringDecoder.decodeString(""));
            int bannerReminderDailyCap = bannerValues.optInt(StringDecoder.decodeString(""));
            // This flag comes from the outer banner object and not from the values object that
            // holds the banner caps.
            boolean bannerPopupAllowed = bannerJson.optBoolean(StringDecoder.decodeString(""));
            int bannerPadding = bannerValues.optInt(StringDecoder.decodeString(""));
            int bannerAppMonitorDailyCap = bannerValues.optInt(StringDecoder.decodeString(""));
            this.bannerLimit.padding = bannerPadding;
            this.bannerLimit.reminderDailyCap = bannerReminderDailyCap;
            this.bannerLimit.appMonitorDailyCap = bannerAppMonitorDailyCap;
            this.bannerLimit.enabled = bannerEnabled;
            this.bannerLimit.popupAllowed = bannerPopupAllowed;
            // This is assigned last, so rawJson holds only text that was parsed in full.
            this.rawJson = json;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
