// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.videocommon.e;

public class d {
    public void A() {
    }
    public int D() {
        return 0;
    }
    public int V() {
        return 0;
    }
    public org.json.JSONObject R() {
        return null;
    }
    public int p() {
        return 0;
    }
}
