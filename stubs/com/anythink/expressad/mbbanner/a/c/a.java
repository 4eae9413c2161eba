// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.mbbanner.a.c;

public class a {
    public void a() {
    }
    public void a(boolean a0) {
    }
    public void a(boolean a0, java.lang.String a1) {
    }
    public void a(com.anythink.expressad.foundation.model.d a0) {
    }
    public void a(int a0) {
    }
    public void b() {
    }
    public void b(int a0) {
    }
}
