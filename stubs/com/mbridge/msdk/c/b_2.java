// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic (types from the callers).
package com.mbridge.msdk.c;

/**
 * Each getter returns a fixed null or 0 and each setter drops its argument, so nothing set here
 * can be read back, and the static a(JSONObject) reads nothing from the JSON and returns null.
 */
public class b_2 {
    public <T> T A() {
        return null;
    }
    public int D() {
        return 0;
    }
    public int H() {
        return 0;
    }
    public <T> T K() {
        return null;
    }
    public <T> T L() {
        return null;
    }
    public <T> T T() {
        return null;
    }
    public <T> T V() {
        return null;
    }
    public <T> T X() {
        return null;
    }
    public <T> T Z() {
        return null;
    }
    public void a(boolean a0) {
    }
    public void a(int a0) {
    }
    public void a(java.lang.String a0) {
    }
    public void a(long a0) {
    }
    public static <T> T a(org.json.JSONObject a0) {
        return null;
    }
    public <T> T aE() {
        return null;
    }
    public <T> T aH() {
        return null;
    }
    public <T> T aJ() {
        return null;
    }
    public <T> T aK() {
        return null;
    }
    public void aL() {
    }
    public <T> T ac() {
        return null;
    }
    public <T> T ad() {
        return null;
    }
    public int ao() {
        return 0;
    }
    public <T> T aq() {
        return null;
    }
    public <T> T ar() {
        return null;
    }
    public int at() {
        return 0;
    }
    public <T> T ay() {
        return null;
    }
    public <T> T b() {
        return null;
    }
    public void b(boolean a0) {
    }
    public void b(java.lang.String a0) {
    }
    public void b(long a0) {
    }
    public void c(java.lang.String a0) {
    }
    public void c(boolean a0) {
    }
    public void c(long a0) {
    }
    public void d(java.lang.String a0) {
    }
    public void d(boolean a0) {
    }
    public void d(long a0) {
    }
    public void e(boolean a0) {
    }
    public void e(long a0) {
    }
    public void f(boolean a0) {
    }
    public void f(int a0) {
    }
    public void f(long a0) {
    }
    public void g(int a0) {
    }
    public void h(int a0) {
    }
    public void i(int a0) {
    }
    public void j(int a0) {
    }
    public void k(int a0) {
    }
    public <T> T l() {
        return null;
    }
    public void l(int a0) {
    }
    public <T> T m() {
        return null;
    }
    public void m(int a0) {
    }
    public void n(int a0) {
    }
    public <T> T o() {
        return null;
    }
    public void o(int a0) {
    }
    public <T> T p() {
        return null;
    }
    public void p(int a0) {
    }
    public void q(int a0) {
    }
    public <T> T r() {
        return null;
    }
    public void r(int a0) {
    }
    public void s(int a0) {
    }
    public <T> T t() {
        return null;
    }
    public void t(int a0) {
    }
    public void u(int a0) {
    }
    public void v(int a0) {
    }
    public void w(int a0) {
    }
    public void x(int a0) {
    }
    public void y(int a0) {
    }
}
