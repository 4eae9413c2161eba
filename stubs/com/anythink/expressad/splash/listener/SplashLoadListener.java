// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.splash.listener;

public class SplashLoadListener {
    public void onLoadFailed(com.anythink.expressad.foundation.error.ErrorInfo a0) {
    }
    public void onLoadSuccess(com.anythink.expressad.foundation.model.Campaign2 a0, int a1) {
    }
}
