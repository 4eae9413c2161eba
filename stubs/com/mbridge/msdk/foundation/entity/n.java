// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.entity;

public class n {
    public static java.lang.String a;
    public void b(int a0) {
    }
    public void d(java.lang.String a0) {
    }
    public void e(java.lang.String a0) {
    }
    public void f(java.lang.String a0) {
    }
    public void g(java.lang.Object a0) {
    }
    public void h(java.lang.String a0) {
    }
    public void l(java.lang.String a0) {
    }
    public void n(java.lang.String a0) {
    }
}
