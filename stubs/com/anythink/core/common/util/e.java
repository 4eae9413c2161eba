// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.util;

public class e {
    public static <T> T a(byte[] a0) {
        return null;
    }
    public static <T> T a(java.lang.String a0) {
        return null;
    }
    public static java.lang.String b(java.lang.String a0) {
        return null;
    }
}
