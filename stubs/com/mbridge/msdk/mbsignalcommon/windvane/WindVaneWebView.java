// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.mbsignalcommon.windvane;

public class WindVaneWebView {
    public <T> T getRid() {
        return null;
    }
    public boolean isDestoryed() {
        return false;
    }
}
