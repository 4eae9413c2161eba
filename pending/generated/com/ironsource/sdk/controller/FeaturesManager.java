// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk.controller;

public class FeaturesManager {
    public <T> T getDataManagerConfig() {
        return null;
    }
    public <T> T getDebugMode() {
        return null;
    }
    public static <T> T getInstance() {
        return null;
    }
}
