// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class q {
    public java.lang.String e;
    public java.lang.String f;
    public java.lang.String g;
    public java.lang.String h;
    public java.lang.String i;
    public java.lang.String j;
    public java.lang.String k;
    public java.lang.String l;
    public java.lang.String m;
    public java.lang.String D() {
        return null;
    }
    public <T> T O() {
        return null;
    }
    public void O(java.lang.Object a0) {
    }
    public int U() {
        return 0;
    }
    public int aH() {
        return 0;
    }
    public <T> T aa() {
        return null;
    }
    public <T> T ac() {
        return null;
    }
    public int an() {
        return 0;
    }
    public void an(java.lang.Object a0) {
    }
    public int ao() {
        return 0;
    }
    public int bi() {
        return 0;
    }
    public int bp() {
        return 0;
    }
    public void e(java.lang.Object a0) {
    }
    public void f(java.lang.String a0) {
    }
    public void p(java.lang.Object a0) {
    }
    public void q(java.lang.Object a0) {
    }
    public java.lang.String toString() {
        return null;
    }
    public void w(java.lang.Object a0) {
    }
    public <T> T x() {
        return null;
    }
    public void x(java.lang.Object a0) {
    }
    public void y(java.lang.Object a0) {
    }
}
