// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.reward.adapter;

public class RewardCampaignAdapter {
    public boolean isReady(java.lang.String a0, java.lang.String a1, java.lang.String a2) {
        return false;
    }
    public boolean isReady(java.util.concurrent.CopyOnWriteArrayList a0, boolean a1, int a2) {
        return false;
    }
}
