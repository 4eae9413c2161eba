// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.mbbanner.a.c;

public class c {
    public void a() {
    }
    public void a(com.anythink.expressad.foundation.model.d a0) {
    }
    public void a(com.anythink.expressad.foundation.model.d a0, boolean a1) {
    }
    public void a(java.lang.String a0) {
    }
    public void a(java.util.List a0) {
    }
    public void b() {
    }
    public void c() {
    }
    public void d() {
    }
}
