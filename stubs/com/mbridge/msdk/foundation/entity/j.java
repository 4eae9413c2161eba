// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.entity;

public class j {
    public <T> T a() {
        return null;
    }
    public void a(java.lang.String[] a0) {
    }
    public void a(java.util.List a0) {
    }
    public <T> T b() {
        return null;
    }
    public void b(java.lang.String[] a0) {
    }
    public <T> T c() {
        return null;
    }
    public void c(java.lang.String[] a0) {
    }
    public <T> T d() {
        return null;
    }
    public void d(java.lang.String[] a0) {
    }
    public <T> T e() {
        return null;
    }
    public void e(java.lang.String[] a0) {
    }
    public <T> T f() {
        return null;
    }
    public void f(java.lang.String[] a0) {
    }
    public <T> T g() {
        return null;
    }
    public void g(java.lang.String[] a0) {
    }
    public <T> T h() {
        return null;
    }
    public void h(java.lang.String[] a0) {
    }
    public <T> T i() {
        return null;
    }
    public void i(java.lang.String[] a0) {
    }
    public <T> T j() {
        return null;
    }
    public void j(java.lang.String[] a0) {
    }
    public <T> T k() {
        return null;
    }
    public void k(java.lang.String[] a0) {
    }
    public <T> T l() {
        return null;
    }
    public void l(java.lang.String[] a0) {
    }
    public <T> T m() {
        return null;
    }
    public void m(java.lang.String[] a0) {
    }
    public <T> T n() {
        return null;
    }
    public void n(java.lang.String[] a0) {
    }
    public <T> T o() {
        return null;
    }
    public void o(java.lang.String[] a0) {
    }
    public <T> T p() {
        return null;
    }
    public void p(java.lang.String[] a0) {
    }
    public <T> T q() {
        return null;
    }
    public void q(java.lang.String[] a0) {
    }
    public <T> T r() {
        return null;
    }
    public void r(java.lang.String[] a0) {
    }
    public <T> T s() {
        return null;
    }
    public void s(java.lang.String[] a0) {
    }
    public <T> T t() {
        return null;
    }
    public void t(java.lang.String[] a0) {
    }
    public void u(java.lang.String[] a0) {
    }
    public <T> T v() {
        return null;
    }
    public void v(java.lang.String[] a0) {
    }
    public <T> T w() {
        return null;
    }
}
