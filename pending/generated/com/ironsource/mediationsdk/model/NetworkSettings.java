// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.mediationsdk.model;

public class NetworkSettings {
    public <T> T getBannerSettings() {
        return null;
    }
    public <T> T getProviderInstanceName() {
        return null;
    }
    public <T> T getProviderTypeForReflection() {
        return null;
    }
}
