// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.mediationsdk;

public class RewardedVideoCallbacks {
    public static com.ironsource.mediationsdk.RewardedVideoCallbacks getInstance() {
        return null;
    }
    public <T> T onAdClipEnded() {
        return null;
    }
    public <T> T onAdClosed(com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo a0) {
        return null;
    }
    public <T> T onAdEnded() {
        return null;
    }
    public <T> T onAdShowFailed(com.ironsource.mediationsdk.logger.IronSourceError a0, com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo a1) {
        return null;
    }
    public <T> T onAdShowSucceeded(com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo a0) {
        return null;
    }
}
