// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.splash.view;

public class ATSplashNativeView {
    public ATSplashNativeView(android.content.Context a0, com.anythink.expressad.splash.view.ATSplashView a1, com.anythink.expressad.splash.info.SplashAdModel a2) {
    }
    public ATSplashNativeView() {
    }
}
