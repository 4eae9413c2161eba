// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class bt {
    public Double A() {
        return null;
    }
    public <T> T b() {
        return null;
    }
    public <T> T c() {
        return null;
    }
    public <T> T e() {
        return null;
    }
    public <T> T f() {
        return null;
    }
    public <T> T g() {
        return null;
    }
    public <T> T h() {
        return null;
    }
    public <T> T i() {
        return null;
    }
    public <T> T j() {
        return null;
    }
    public <T> T k() {
        return null;
    }
    public <T> T l() {
        return null;
    }
    public <T> T m() {
        return null;
    }
    public <T> T n() {
        return null;
    }
    public int o() {
        return 0;
    }
    public <T> T p() {
        return null;
    }
    public <T> T q() {
        return null;
    }
    public <T> T r() {
        return null;
    }
    public <T> T s() {
        return null;
    }
    public java.lang.String t() {
        return null;
    }
    public java.lang.String u() {
        return null;
    }
    public java.lang.String v() {
        return null;
    }
    public double x() {
        return 0;
    }
    public java.lang.String y() {
        return null;
    }
}
