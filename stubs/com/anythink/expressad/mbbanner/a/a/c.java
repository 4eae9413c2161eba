// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.mbbanner.a.a;

public class c {
    public c(android.content.Context a0, java.lang.String a1, java.lang.String a2) {
    }
    public c() {
    }
    public void a() {
    }
    public void a(com.anythink.expressad.mbbanner.a.c.a a0) {
    }
    public void a(int a0) {
    }
    public <T> T a(java.util.List a0) {
        return null;
    }
}
