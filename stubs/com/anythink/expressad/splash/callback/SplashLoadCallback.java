// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.splash.callback;

public class SplashLoadCallback {
    public void onNativeViewCreated(com.anythink.expressad.splash.view.ATSplashNativeView a0) {
    }
    public void onNativeViewFailed(java.lang.String a0) {
    }
}
