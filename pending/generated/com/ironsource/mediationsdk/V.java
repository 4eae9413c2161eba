// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.mediationsdk;

public class V {
    public void a(int a0, java.lang.Object[][] a1) {
    }
    public boolean g() {
        return false;
    }
    public <T> T getBiddingData(org.json.JSONObject a0) {
        return null;
    }
    public <T> T i() {
        return null;
    }
    public <T> T k() {
        return null;
    }
}
