// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.c.c;

public class d implements a {
    public boolean g() {
        return false;
    }
    public <T> T j() {
        return null;
    }
    public boolean d() {
        return false;
    }
    public int f() {
        return 0;
    }
    public com.mbridge.msdk.newreward.function.c.c.LoadTask l() {
        return new com.mbridge.msdk.newreward.function.c.c.LoadTask();
    }
}
