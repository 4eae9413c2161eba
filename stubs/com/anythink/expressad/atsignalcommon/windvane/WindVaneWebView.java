// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.atsignalcommon.windvane;

public class WindVaneWebView extends com.anythink.core.express.web.BaseWebView {
    public WindVaneWebView(android.content.Context a0) {
        super(a0);
    }
    public <T> T getRid() {
        return null;
    }
    public boolean isDestroyed() {
        return false;
    }
    public void loadUrl(java.lang.String a0) {
    }
    public void release() {
    }
    public void setLocalRequestId(java.lang.Object a0) {
    }
    public void setRid(java.lang.String a0) {
    }
    public void setTempTypeForMetrics(int a0) {
    }
    public void setWebViewListener(java.lang.Object a0) {
    }
    public void setObject(java.lang.Object a0) {
    }
}
