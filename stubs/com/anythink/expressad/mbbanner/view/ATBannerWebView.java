// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.mbbanner.view;

public class ATBannerWebView extends com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView {
    public ATBannerWebView(android.content.Context a0) {
        super(a0);
    }
}
