// Stand-in for the Pangle SDK's i app open ad interaction listener (ad core class): members its callers use, no logic.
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
