// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.g;

public class j extends com.anythink.core.common.cache2.j {
    public java.lang.String B;
    public java.lang.String E;
    public int t;
    public java.lang.String x;
    public void A(int a0) {
    }
    public int F() {
        return 0;
    }
    public void F(java.lang.String a0) {
    }
    public double H() {
        return 0;
    }
    public void H(int a0) {
    }
    public String I() {
        return null;
    }
    public int K() {
        return 0;
    }
    public java.lang.String L() {
        return null;
    }
    public int Q() {
        return 0;
    }
    public int S() {
        return 0;
    }
    public int T() {
        return 0;
    }
    public java.lang.String U() {
        return null;
    }
    public java.lang.String V() {
        return null;
    }
    public int W() {
        return 0;
    }
    public void a(com.anythink.core.common.g.d a0) {
    }
    public <T> T aa() {
        return null;
    }
    public <T> T ac() {
        return null;
    }
    public <T> T ad() {
        return null;
    }
    public int ag() {
        return 0;
    }
    public org.json.JSONObject aj() {
        return null;
    }
    public String am() {
        return null;
    }
    public String an() {
        return null;
    }
    public <T> T ap() {
        return null;
    }
    public int ar() {
        return 0;
    }
    public <T> T as() {
        return null;
    }
    public String at() {
        return null;
    }
    public String av() {
        return null;
    }
    public void b(boolean a0) {
    }
    public void b(java.util.Map a0) {
    }
    public <T> T m() {
        return null;
    }
    public <T> T v() {
        return null;
    }
    public void z(java.lang.Object a0) {
    }
    public java.util.Map<String, Object> f() {
        return null;
    }
    public void d(double value) {
    }
    public double q() {
        return 0;
    }
}
