// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.mediationsdk;

public class r {
    public <T> T a(java.util.ArrayList a0) {
        return null;
    }
}
