// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk.model;

public class f {
    public f(java.lang.String a0) {
    }
    public f() {
    }
    public boolean a(java.lang.String a0) {
        return false;
    }
    public void a(java.lang.String a0, java.lang.Object a1) {
    }
}
