// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.a;

public class e {
    public com.mbridge.msdk.newreward.function.e.a D() {
        return null;
    }
    public <T> T G() {
        return null;
    }
    public <T> T H() {
        return null;
    }
    public <T> T J() {
        return null;
    }
    public boolean R() {
        return false;
    }
    public boolean d() {
        return false;
    }
    public java.lang.String h() {
        return null;
    }
    public com.mbridge.msdk.newreward.a.RewardSettings x() {
        return null;
    }
}
