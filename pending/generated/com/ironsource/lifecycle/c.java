// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.lifecycle;

public class c {
    public void a() {
    }
    public void b() {
    }
}
