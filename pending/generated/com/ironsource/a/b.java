// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.a;

public class b {
    public b(com.ironsource.a.a a0, com.ironsource.sdk.a.b a1) {
    }
    public b() {
    }
    public void a(java.lang.String a0, java.util.Map a1) {
    }
}
