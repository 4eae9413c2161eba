// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.splash.view;

public class ATSplashWebview extends com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView {
    public ATSplashWebview(android.content.Context a0) {
        super(a0);
    }
    public java.lang.String getRequestId() {
        return null;
    }
    public void setRequestId(java.lang.String a0) {
    }
}
