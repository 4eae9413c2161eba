// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.loader2;

public class a_2 {
    public void a() {
    }
    public void b() {
    }
    public void a(com.anythink.expressad.out.q.c a0) {
    }
}
