// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class o<T0> extends com.anythink.core.common.cache2.ba {
    public int A;
    public int D;
    public int E;
    public java.lang.String F;
    public int G;
    public java.lang.String H;
    public java.lang.String I;
    public java.lang.String J;
    public java.lang.String K;
    public java.lang.String L;
    public java.lang.String M;
    public java.lang.String N;
    public java.lang.String O;
    public java.lang.String P;
    public java.lang.String Q;
    public java.lang.String R;
    public int S;
    public java.lang.String T;
    public java.lang.String U;
    public java.lang.String V;
    public java.lang.String W;
    public int X;
    public int Y;
    public int Z;
    public int aa;
    public int ab;
    public int ac;
    public int ad;
    public long ae;
    public int af;
    public java.lang.String ah;
    public java.lang.String m;
    public java.lang.String o;
    public java.lang.String q;
    public java.lang.String n;
    public java.lang.String p;
    public java.lang.String r;
    public java.lang.String s_3;
    public java.lang.String t;
    public java.lang.String u;
    public java.lang.String v;
    public java.lang.String w;
    public java.lang.String x;
    public java.lang.String y;
    public java.lang.String z;
    public String B() {
        return null;
    }
    public java.lang.String E() {
        return null;
    }
    public void E(java.lang.Object a0) {
    }
    public void F(java.lang.Object a0) {
    }
    public String G() {
        return null;
    }
    public void G(java.lang.Object a0) {
    }
    public java.lang.String H() {
        return null;
    }
    public String I() {
        return null;
    }
    public int J() {
        return 0;
    }
    public java.lang.String R() {
        return null;
    }
    public int V() {
        return 0;
    }
    public int W() {
        return 0;
    }
    public boolean Y() {
        return false;
    }
    public void Z() {
    }
    public java.lang.String a() {
        return null;
    }
    public java.util.List<java.lang.String> a(com.anythink.core.common.cache2.q a0) {
        return null;
    }
    public int aa() {
        return 0;
    }
    public int b() {
        return 0;
    }
    public java.util.List<java.lang.String> b(com.anythink.core.common.cache2.q a0) {
        return null;
    }
    public boolean c() {
        return false;
    }
    public void i(int a0) {
    }
    public String k() {
        return null;
    }
    public void k(int a0) {
    }
    public String l() {
        return null;
    }
    public void l(int a0) {
    }
    public void m(int a0) {
    }
    public boolean n() {
        return false;
    }
    public String q() {
        return null;
    }
    public java.lang.String toString() {
        return null;
    }
    public String w() {
        return null;
    }
    public String x() {
        return null;
    }
    public String y() {
        return null;
    }
    public String z() {
        return null;
    }
    public void c(com.anythink.core.common.cache2.q a0) {
    }
    public void c(String a0) {
    }
}
