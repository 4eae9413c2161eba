// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.g.g.a;

public class f {
    public void a(java.lang.String a0, int a1) {
    }
    public void a(java.lang.String a0, java.lang.Object a1) {
    }
    public void a(java.lang.String a0, java.lang.String a1) {
    }
}
