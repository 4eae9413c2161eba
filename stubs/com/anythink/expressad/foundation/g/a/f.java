// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.g.a;

public class f {
    public static void a(java.lang.String a0, com.anythink.expressad.foundation.model.d a1, java.lang.String a2) {
    }
}
