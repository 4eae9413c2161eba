// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.mediationsdk.utils;

public class e {
    public java.lang.String a;
    public java.lang.String c;
    public <T> T d(com.ironsource.mediationsdk.b_2 a0) {
        return null;
    }
}
