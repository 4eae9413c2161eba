// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.c.a;

public class b {
    public java.util.List E() {
        return null;
    }
    public java.util.Map H() {
        return null;
    }
    public <T> T I() {
        return null;
    }
    public <T> T a() {
        return null;
    }
    public <T> T b() {
        return null;
    }
    public <T> T f() {
        return null;
    }
    public <T> T g() {
        return null;
    }
    public <T> T j() {
        return null;
    }
    public <T> T q() {
        return null;
    }
    public java.lang.String s() {
        return null;
    }
    public <T> T t() {
        return null;
    }
    public com.mbridge.msdk.newreward.function.c.c.d w() {
        return null;
    }
    public boolean y() {
        return false;
    }
}
