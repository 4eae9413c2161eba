// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.e.a;

public class a {
    public static com.anythink.expressad.e.a.a a() {
        return null;
    }
    public void a(com.anythink.expressad.e.a.c a0, com.anythink.expressad.foundation.d.d a1) {
    }
    public <T> T a(com.anythink.expressad.foundation.d.d a0) {
        return null;
    }
}
