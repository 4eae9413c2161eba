// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.advanced.view;

public class ATNativeAdvancedWebview extends com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView {
    public ATNativeAdvancedWebview(android.content.Context a0) {
        super(a0);
    }
    public void setWebViewClient(com.anythink.expressad.advanced.view.NativeAdvancedWebViewClient a0) {
    }
}
