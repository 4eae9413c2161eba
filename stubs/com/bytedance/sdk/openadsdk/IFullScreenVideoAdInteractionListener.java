// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
