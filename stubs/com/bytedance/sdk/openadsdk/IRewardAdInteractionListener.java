// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
