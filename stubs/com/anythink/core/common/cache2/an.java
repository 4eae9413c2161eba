// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class an {
    public <T> T b() {
        return null;
    }
    public java.lang.String f() {
        return null;
    }
    public <T> T g() {
        return null;
    }
    public java.lang.String h() {
        return null;
    }
    public java.lang.String i() {
        return null;
    }
    public <T> T j() {
        return null;
    }
    public int k() {
        return 0;
    }
    public <T> T l() {
        return null;
    }
    public <T> T m() {
        return null;
    }
    public java.lang.String n() {
        return null;
    }
    public <T> T o() {
        return null;
    }
    public <T> T p() {
        return null;
    }
    public <T> T q() {
        return null;
    }
    public <T> T s() {
        return null;
    }
    public java.lang.String t() {
        return null;
    }
    public <T> T v() {
        return null;
    }
}
