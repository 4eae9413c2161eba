// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.mbbanner.a.c;

public class e extends com.anythink.expressad.mbbanner.a.c.c {
    public e(com.anythink.expressad.mbbanner.a.c.c a0, com.anythink.expressad.f.c a1) {
    }
    public e() {
    }
}
