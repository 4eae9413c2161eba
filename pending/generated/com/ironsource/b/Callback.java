// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.b;

public class Callback {
    public <T> T onResult(java.lang.Object a0, boolean a1) {
        return null;
    }
}
