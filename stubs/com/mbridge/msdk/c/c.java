// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.c;

/**
 * Setters ignore their arguments, and getters return 0 or null; i(Object) gives 0 whatever it is
 * passed.
 */
public class c {
    public void a(int a0) {
    }
    public void a(java.util.ArrayList a0) {
    }
    public void a(long a0) {
    }
    public static <T> T a(org.json.JSONObject a0) {
        return null;
    }
    public void b(java.lang.String a0) {
    }
    public void b(java.util.ArrayList a0) {
    }
    public void c(int a0) {
    }
    public void d(int a0) {
    }
    public void e(int a0) {
    }
    public void f(int a0) {
    }
    public void h(int a0) {
    }
    public void i(int a0) {
    }
    public long i() {
        return 0L;
    }
    public int i(java.lang.Object a0) {
        return 0;
    }
    public void j(int a0) {
    }
    public void k(int a0) {
    }
    public void l(int a0) {
    }
    public void m(int a0) {
    }
    public void n(int a0) {
    }
    public void o(int a0) {
    }
    public void p(int a0) {
    }
    public int v() {
        return 0;
    }
}
