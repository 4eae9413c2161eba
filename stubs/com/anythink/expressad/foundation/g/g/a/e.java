// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.g.g.a;

public class e {
    public void a(java.lang.String a0, com.anythink.expressad.foundation.g.g.a.f a1) {
    }
}
