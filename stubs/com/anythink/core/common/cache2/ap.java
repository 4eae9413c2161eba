// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class ap {
    public int c;
    public long d;
    public void A(java.lang.String a0) {
    }
    public void B(java.lang.String a0) {
    }
    public void C(java.lang.String a0) {
    }
    public void L(java.lang.String a0) {
    }
    public void M(java.lang.String a0) {
    }
    public void N(java.lang.String a0) {
    }
    public void O(java.lang.String a0) {
    }
    public void P(java.lang.String a0) {
    }
    public void Q(java.lang.String a0) {
    }
    public void R(java.lang.String a0) {
    }
    public void S(java.lang.String a0) {
    }
    public void T(java.lang.String a0) {
    }
    public void U(java.lang.String a0) {
    }
    public void V(java.lang.String a0) {
    }
    public void W(java.lang.String a0) {
    }
    public void X(java.lang.String a0) {
    }
    public boolean a(com.anythink.core.common.cache2.ar a0) {
        return false;
    }
    public void a(int a0) {
    }
    public void a(java.lang.String a0) {
    }
    public void b(java.lang.String a0) {
    }
    public void b(long a0) {
    }
    public void c(com.anythink.core.common.cache2.ar a0) {
    }
    public void g(int a0) {
    }
    public void h(int a0) {
    }
    public void k(java.lang.String a0) {
    }
    public void l(java.lang.String a0) {
    }
    public void m(java.lang.String a0) {
    }
    public void n(java.lang.String a0) {
    }
    public void o(java.lang.String a0) {
    }
    public void p(java.lang.String a0) {
    }
    public void q(java.lang.String a0) {
    }
    public com.anythink.core.common.g.q r() {
        return null;
    }
    public void r(java.lang.String a0) {
    }
    public void s(java.lang.String a0) {
    }
    public void t(java.lang.String a0) {
    }
    public void u(java.lang.String a0) {
    }
    public java.lang.String v() {
        return null;
    }
    public void v(java.lang.String a0) {
    }
    public void w(java.lang.String a0) {
    }
    public void x(java.lang.String a0) {
    }
    public void z(java.lang.String a0) {
    }
}
