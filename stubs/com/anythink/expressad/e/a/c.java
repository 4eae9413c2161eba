// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.e.a;

public class c {
    public void a(boolean a0) {
    }
}
