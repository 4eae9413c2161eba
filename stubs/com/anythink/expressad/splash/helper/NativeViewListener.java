// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.splash.helper;

public class NativeViewListener extends com.anythink.expressad.splash.callback.SplashLoadCallback {
    public NativeViewListener(com.anythink.expressad.splash.helper.SplashController a0, com.anythink.expressad.foundation.model.Campaign2 a1, int a2) {
    }
    public NativeViewListener() {
    }
}
