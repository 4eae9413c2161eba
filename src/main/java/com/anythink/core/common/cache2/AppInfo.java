package com.anythink.core.common.cache2;

import app.strings.ReflectHelper;

public final class AppInfo {

    public static final class Constants {

        public static String DEFAULT_KEY = ReflectHelper.decodeString("rg==");
    }

    private String appId;

    private String appKey;

    private String channel;

    private String userAgent;

    public final String getChannel() {
        return channel;
    }

    public final void setChannel(String channel2) {
        this.channel = channel2;
    }

    public final String getAppKey() {
        return appKey;
    }

    public final void setAppKey(String appKey2) {
        this.appKey = appKey2;
    }

    public final String getAppId() {
        return appId;
    }

    public final void setAppId(String appId2) {
        this.appId = appId2;
    }

    /**
     * Get the app user agent
     *
     * @return The app user agent
     */
    public final String getUserAgent() {
        return this.userAgent;
    }

    /**
     * Set the app user agent
     *
     * @param ua The app user agent
     */
    public final void setUserAgent(String ua) {
        this.userAgent = ua;
    }
}
