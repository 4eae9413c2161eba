// Stand-in for the IronSource SDK's demand-only banner instance: a load ends in the layout's failure callback (no fill).
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.model.NetworkSettings;
import com.ironsource.mediationsdk.utils.ErrorBuilder;

public class BannerInstance {
    public ImpressionReporter impressionReporter;
    private final NetworkSettings settings;
    private boolean programmatic;

    /**
     * Ignores the auction ids, timeout and adapter, unlike the SDK, whose instance loads through
     * its network adapter.
     */
    public BannerInstance(String auctionId, String auctionSettingsId, NetworkSettings settings, int loadTimeout, AbstractAdapter adapter) {
        this.settings = settings;
    }

    public String getInstanceName() {
        return settings.getProviderInstanceName();
    }

    public void setProgrammatic(boolean programmatic) {
        this.programmatic = programmatic;
    }

    public void loadBanner(ISDemandOnlyBannerLayout banner) {
        banner.mListenerWrapper.onBannerAdLoadFailed(getInstanceName(), ErrorBuilder.buildLoadFailedError("no fill"));
    }

    public void loadBannerWithData(ISDemandOnlyBannerLayout banner, String adData) {
        loadBanner(banner);
    }

    public void destroyBanner() {
    }
}
