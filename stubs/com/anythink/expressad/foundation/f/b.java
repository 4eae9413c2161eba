// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.f;

public class b {
    public static int a_4;
    public static int b_3;
    public static com.anythink.expressad.foundation.f.b a() {
        return null;
    }
    public <T> T a(java.lang.String a0, com.anythink.expressad.foundation.f.a_2 a1) {
        return null;
    }
    public void a(java.lang.String a0, com.anythink.expressad.foundation.model.d a1) {
    }
    public boolean b() {
        return false;
    }
    public <T> T b(java.lang.String a0) {
        return null;
    }
    public void c(java.lang.String a0) {
    }
}
