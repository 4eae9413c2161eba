// Stand-in for the Pangle SDK's i reward ad interaction listener (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk;

public class IRewardAdInteractionListener {
    public void onAdShow() {
    }

    public void onAdClose() {
    }

    public void onAdVideoBarClick() {
    }

    public void onRewardVerify(boolean p0, int p1, String p2, int p3, String p4) {
    }

    public void onDestroy() {
    }
}
