// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.d;

public class d extends com.anythink.expressad.out.k {
    public java.lang.String H() {
        return null;
    }
    public boolean I() {
        return false;
    }
    public java.lang.String J() {
        return null;
    }
    public int K() {
        return 0;
    }
    public <T> T N() {
        return null;
    }
    public <T> T O() {
        return null;
    }
    public int P() {
        return 0;
    }
    public java.lang.String T() {
        return null;
    }
    public static <T> T a(com.anythink.expressad.foundation.d.d a0) {
        return null;
    }
    public boolean a(long a0, long a1) {
        return false;
    }
    public <T> T aE() {
        return null;
    }
    public int aa() {
        return 0;
    }
    public <T> T af() {
        return null;
    }
    public int ag() {
        return 0;
    }
    public <T> T aj() {
        return null;
    }
    public <T> T ar() {
        return null;
    }
    public java.lang.String at() {
        return null;
    }
    public <T> T av() {
        return null;
    }
    public static <T> T b(org.json.JSONObject a0) {
        return null;
    }
    public java.lang.String bh() {
        return null;
    }
    public int f() {
        return 0;
    }
    public boolean j() {
        return false;
    }
    public void j(java.lang.String a0) {
    }
    public int k() {
        return 0;
    }
    public void l(java.lang.String a0) {
    }
    public void n(int a0) {
    }
    public void p(java.lang.Object a0) {
    }
    public int r() {
        return 0;
    }
    public void r(java.lang.String a0) {
    }
    public <T> T x() {
        return null;
    }
    public java.lang.String bi() {
        return null;
    }
    public static org.json.JSONObject a(com.anythink.expressad.foundation.d.d a0, java.lang.Object a1, boolean a2) {
        return null;
    }
}
