// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.mbsignalcommon.windvane;

public class WindVaneWebView extends android.view.View {
    public WindVaneWebView(android.content.Context a0) {
        super(a0);
    }
    public Object getObject() {
        return null;
    }
    public String getRid() {
        return null;
    }
    public boolean isDestoryed() {
        return false;
    }
}
