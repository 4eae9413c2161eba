// Stand-in for the ad SDK's default settings: an AdConfig with its own defaults.
package com.mbridge.msdk.config;

public class DefaultConfig {
    public static AdConfig createDefaultConfig() {
        return new AdConfig();
    }
    public static AdConfig create() {
        return createDefaultConfig();
    }
}
