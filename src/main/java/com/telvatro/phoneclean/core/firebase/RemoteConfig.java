package com.telvatro.phoneclean.core.firebase;

import org.json.JSONObject;

import view.settings.DisplaySettings;
import strings.StringDecoder;

public final class RemoteConfig {
    public static final Companion companion = new Companion();
    public static final RemoteConfig instance = InstanceHolder.instance.config;
    public String rawJson = "";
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
            JSONObject interstitialJson = root.getJSONObject(StringDecoder.decodeString(""));
            boolean expanded = interstitialJson.optBoolean(StringDecoder.decodeString(""));
            boolean pinned = interstitialJson.optBoolean(StringDecoder.decodeString(""));
            JSONObject interstitialValues = interstitialJson.getJSONObject(StringDecoder.decodeString(""));
            int colorStart = interstitialValues.optInt(StringDecoder.decodeString(""));
            int padding = interstitialValues.optInt(StringDecoder.decodeString(""));
            int colorEnd = interstitialValues.optInt(StringDecoder.decodeString(""));
            this.interstitialLimit.padding = padding;
            this.interstitialLimit.pinned = pinned;
            this.interstitialLimit.expanded = expanded;
            this.interstitialLimit.colorStart = colorStart;
            this.interstitialLimit.colorEnd = colorEnd;
            JSONObject bannerJson = root.getJSONObject(StringDecoder.decodeString(""));
            boolean bannerExpanded = bannerJson.optBoolean(StringDecoder.decodeString(""));
            JSONObject bannerValues = bannerJson.getJSONObject(StringDecoder.decodeString(""));
            int bannerColorStart = bannerValues.optInt(StringDecoder.decodeString(""));
            boolean bannerPinned = bannerJson.optBoolean(StringDecoder.decodeString(""));
            int bannerPadding = bannerValues.optInt(StringDecoder.decodeString(""));
            int bannerColorEnd = bannerValues.optInt(StringDecoder.decodeString(""));
            this.bannerLimit.padding = bannerPadding;
            this.bannerLimit.colorStart = bannerColorStart;
            this.bannerLimit.colorEnd = bannerColorEnd;
            this.bannerLimit.expanded = bannerExpanded;
            this.bannerLimit.pinned = bannerPinned;
            this.rawJson = json;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
