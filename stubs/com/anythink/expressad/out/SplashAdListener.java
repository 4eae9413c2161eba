// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.out;

public class SplashAdListener {
    public void onClose() {
    }
    public void onError(java.lang.String a0) {
    }
    public void onReady() {
    }
}
