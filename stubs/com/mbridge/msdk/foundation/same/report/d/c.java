// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.report.d;

public class c {
    public void a(boolean a0) {
    }
    public void a(java.lang.Object a0) {
    }
    public void a(int a0) {
    }
    public void a(java.lang.String a0) {
    }
    public void a(java.lang.String a0, com.mbridge.msdk.foundation.same.report.cache.e a1) {
    }
    public void a(java.lang.String a0, com.mbridge.msdk.foundation.same.report.d.e a1) {
    }
    public void a(java.lang.String a0, com.mbridge.msdk.foundation.same.report.d.e a1, int a2) {
    }
    public void a(java.util.concurrent.CopyOnWriteArrayList a0) {
    }
    public void b(boolean a0) {
    }
    public void b(int a0) {
    }
    public void b(java.lang.Object a0) {
    }
    public void b(java.lang.String a0) {
    }
    public void b(java.util.List a0) {
    }
    public void b(java.util.concurrent.CopyOnWriteArrayList a0) {
    }
    public <T> T c() {
        return null;
    }
    public void c(boolean a0) {
    }
    public void c(java.lang.String a0) {
    }
    public void d(boolean a0) {
    }
    public void d(java.lang.String a0) {
    }
    public void e(java.lang.String a0) {
    }
    public <T> T f() {
        return null;
    }
    public void f(java.lang.Object a0) {
    }
    public void g(java.lang.Object a0) {
    }
    public void h(java.lang.Object a0) {
    }
    public void i(java.lang.String a0) {
    }
    public void n(java.lang.Object a0) {
    }
    public <T> T o() {
        return null;
    }
    public <T> T s() {
        return null;
    }
}
