// Stand-in for the Pangle SDK's i full screen video ad interaction listener (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk;

public class IFullScreenVideoAdInteractionListener {
    public void onAdShow() {
    }

    public void onAdClose() {
    }

    public void onAdVideoBarClick() {
    }

    public void onDestroy() {
    }
}
