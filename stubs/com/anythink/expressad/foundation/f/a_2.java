// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.f;

public class a_2 {
    public void a() {
    }
    public void b() {
    }
    public void c() {
    }
}
