// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.out;

public class BannerAdListener {
    public void onClick(com.anythink.expressad.foundation.model.Campaign2 a0) {
    }
    public void onClose() {
    }
    public void onError(java.lang.String a0) {
    }
    public void onReady() {
    }
    public void onReward() {
    }
    public void onShow() {
    }
    public void onVideoEnd() {
    }
    public void onVideoStart() {
    }
}
