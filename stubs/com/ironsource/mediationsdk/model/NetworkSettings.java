// Stand-in for the IronSource SDK's provider instance settings (from the server's configuration).
package com.ironsource.mediationsdk.model;

import com.ironsource.mediationsdk.IronSource;

import org.json.JSONObject;

public class NetworkSettings {
    private final String providerInstanceName;
    private final String providerTypeForReflection;
    private final JSONObject bannerSettings = new JSONObject();

    public NetworkSettings(String providerInstanceName, String providerTypeForReflection) {
        this.providerInstanceName = providerInstanceName;
        this.providerTypeForReflection = providerTypeForReflection;
    }

    public String getProviderInstanceName() {
        return providerInstanceName;
    }

    public String getProviderTypeForReflection() {
        return providerTypeForReflection;
    }

    public JSONObject getBannerSettings() {
        return bannerSettings;
    }

    /**
     * Always 99 here, whatever the ad unit; the SDK reads this cap from that unit's own settings.
     */
    public int getMaxAdsPerSession(IronSource.AD_UNIT adUnit) {
        return 99;
    }

    public boolean isBidder(IronSource.AD_UNIT adUnit) {
        return false;
    }

    public String getInstanceType(IronSource.AD_UNIT adUnit) {
        return "1";
    }
}
