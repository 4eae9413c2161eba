// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class az extends com.anythink.core.common.cache2.o {
    public void A(java.lang.String a0) {
    }
    public void B(java.lang.String a0) {
    }
    public void C(java.lang.String a0) {
    }
    public void H(java.lang.String a0) {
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
    public void a(java.lang.String a0) {
    }
    public boolean aj() {
        return false;
    }
    public void b(int a0) {
    }
    public void b(long a0) {
    }
    public void c(int a0) {
    }
    public void c(java.lang.String a0) {
    }
    public void c(long a0) {
    }
    public void d(int a0) {
    }
    public void d(java.lang.String a0) {
    }
    public int e() {
        return 0;
    }
    public void e(int a0) {
    }
    public void e(java.lang.String a0) {
    }
    public void e(long a0) {
    }
    public void f(int a0) {
    }
    public void f(java.lang.String a0) {
    }
    public void g(int a0) {
    }
    public void g(java.lang.String a0) {
    }
    public void h(int a0) {
    }
    public void i(int a0) {
    }
    public void j(java.lang.String a0) {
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
    public void q(java.lang.String a0) {
    }
    public void r(java.lang.String a0) {
    }
    public void s(java.lang.String a0) {
    }
    public void t(int a0) {
    }
    public void t(java.lang.String a0) {
    }
    public void u(java.lang.String a0) {
    }
    public void v(java.lang.String a0) {
    }
    public void w(java.lang.String a0) {
    }
    public void x(java.lang.String a0) {
    }
    public void y(java.lang.String a0) {
    }
    public void z(java.lang.String a0) {
    }
    public void c(com.anythink.core.common.g.q a0) {
    }
}
