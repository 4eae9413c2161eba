// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.mediationsdk;

public class BannerInstance {
    public java.lang.String impressionReporter;
    public BannerInstance(java.lang.String a0, java.lang.String a1, com.ironsource.mediationsdk.model.NetworkSettings a2, java.lang.String a3, com.ironsource.mediationsdk.AbstractAdapter a4) {
    }
    public BannerInstance() {
    }
    public void destroyBanner() {
    }
    public <T> T getInstanceName() {
        return null;
    }
    public void loadBanner(com.ironsource.mediationsdk.ISDemandOnlyBannerLayout a0) {
    }
    public void loadBannerWithData(com.ironsource.mediationsdk.ISDemandOnlyBannerLayout a0, java.lang.String a1) {
    }
    public void setProgrammatic(boolean a0) {
    }
}
