// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.api;

/**
 * Getters return null, even getStringFromMap, which ignores its default argument; initSDK never
 * calls its listener.
 */
public class ATInitMediation {
    public <T> T getActivityStatus() {
        return null;
    }
    public <T> T getAdapterVersion() {
        return null;
    }
    public <T> T getDevBundleName() {
        return null;
    }
    public <T> T getMetaValutStatus() {
        return null;
    }
    public <T> T getNetworkName() {
        return null;
    }
    public <T> T getNetworkSDKClass() {
        return null;
    }
    public java.lang.String getNetworkVersion() {
        return null;
    }
    public <T> T getPermissionStatus() {
        return null;
    }
    public <T> T getPluginClassStatus() {
        return null;
    }
    public <T> T getProviderStatus() {
        return null;
    }
    public <T> T getResourceStatus() {
        return null;
    }
    public <T> T getServiceStatus() {
        return null;
    }
    public static java.lang.String getStringFromMap(java.util.Map a0, java.lang.String a1, java.lang.String a2) {
        return null;
    }
    public void initSDK(android.content.Context a0, java.util.HashMap a1, com.anythink.core.common.config.InnerLoaderListener a2) {
    }
    public boolean needCheckAdapterVersion() {
        return false;
    }
}
