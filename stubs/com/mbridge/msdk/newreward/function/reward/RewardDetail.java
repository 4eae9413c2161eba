// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.reward;

public class RewardDetail {
    public <T> T getConfig() {
        return null;
    }
    public boolean isReady() {
        return false;
    }
    public void setConfig(java.lang.Object a0) {
    }
}
