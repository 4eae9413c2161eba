// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.advanced.js;

public class NativeAdvancedJSBridgeImpl {
    public NativeAdvancedJSBridgeImpl(android.content.Context a0, java.lang.String a1, java.lang.String a2) {
    }
    public NativeAdvancedJSBridgeImpl() {
    }
    public void setAllowSkip(int a0) {
    }
    public void setCampaignList(java.util.ArrayList a0) {
    }
    public void setCountdownS(int a0) {
    }
}
