// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.splash.js;

public class SplashJSBridgeImpl {
    public SplashJSBridgeImpl(android.content.Context a0, java.lang.String a1, java.lang.String a2) {
    }
    public SplashJSBridgeImpl() {
    }
    public void setAllowSkip(int a0) {
    }
    public void setCampaignList(java.util.ArrayList a0) {
    }
    public void setCountdownS(int a0) {
    }
    public void setSplashBridgeListener(com.anythink.expressad.splash.helper.SplashPresenter.BridgeListener a0) {
    }
    public void updateCountDown(int a0) {
    }
}
