// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk;

public class d_2 {
    public static <T> T a(com.ironsource.sdk.b_2 a0) {
        return null;
    }
}
