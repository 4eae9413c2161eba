// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk.utils;

public class c {
    public static <T> T a(java.lang.String a0) {
        return null;
    }
}
