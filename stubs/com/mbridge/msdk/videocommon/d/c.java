// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.videocommon.d;

public class c {
    public int A() {
        return 0;
    }
    public <T> T B() {
        return null;
    }
    public int F() {
        return 0;
    }
    public void b(java.lang.String a0) {
    }
    public <T> T d() {
        return null;
    }
    public <T> T k() {
        return null;
    }
    public <T> T l() {
        return null;
    }
    public boolean s(int a0) {
        return false;
    }
}
