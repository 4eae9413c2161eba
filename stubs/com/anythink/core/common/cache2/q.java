// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class q {
    public int e;
    public int f;
    public int g;
    public java.lang.String h;
    public long i;
    public int j;
    public int k;
    public int l;
    public int m;
    public void b(long a0) {
    }
    public java.lang.String B() {
        return null;
    }
    public java.lang.String D() {
        return null;
    }
    public String O() {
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
    public int aa() {
        return 0;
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
    public long bi() {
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

    public boolean ae() {
        return false;
    }
}
