// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.videocommon.cache;

public class OfferQueue {
    public <T> T canShow(java.lang.String a0, boolean a1, int a2, boolean a3, int a4, java.util.concurrent.CopyOnWriteArrayList a5) {
        return null;
    }
    public void enqueue(java.lang.String a0, java.util.concurrent.CopyOnWriteArrayList a1, int a2, com.anythink.expressad.reward.control.RewardCacheManager.CampaignListener a3) {
    }
    public static com.anythink.expressad.videocommon.cache.OfferQueue getInstance() {
        return null;
    }
    public <T> T getOffers(java.lang.String a0) {
        return null;
    }
    public void removeQueue(java.lang.String a0) {
    }
}
