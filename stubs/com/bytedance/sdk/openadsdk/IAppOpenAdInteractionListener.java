// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk;

public class IAppOpenAdInteractionListener {
    public void onAdShow() {
    }

    public void onAdClicked() {
    }

    public void onAdSkip() {
    }

    public void onAdTimeOver() {
    }

    public void onDestroy() {
    }
}
