// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.lifecycle;

public class d {
    public void a(com.ironsource.lifecycle.c a0) {
    }
    public boolean b() {
        return false;
    }
}
