// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.b;

public class b {
    public <T> T b() {
        return null;
    }
    public <T> T c() {
        return null;
    }
    public java.lang.String e() {
        return null;
    }
    public boolean f() {
        return false;
    }
    public com.mbridge.msdk.newreward.a.RewardSettings g() {
        return null;
    }
}
