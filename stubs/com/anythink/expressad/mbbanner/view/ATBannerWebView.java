// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.mbbanner.view;

public class ATBannerWebView extends android.view.View {
    public ATBannerWebView(java.lang.Object a0) {
        super((android.content.Context) null);
    }
    public ATBannerWebView() {
        super((android.content.Context) null);
    }
    public void setObject(com.anythink.expressad.mbbanner.a.a.c a0) {
    }
    public void setWebViewListener(com.anythink.expressad.atsignalcommon.b.b a0) {
    }
}
