// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.videocommon.reward;

public class RewardInfo {
    public RewardInfo(java.lang.String a0, int a1) {
    }
    public RewardInfo() {
    }
    public <T> T getName() {
        return null;
    }
}
