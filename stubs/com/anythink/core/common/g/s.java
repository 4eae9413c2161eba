// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.g;

public class s {
    public static <T> T a() {
        return null;
    }
    public static <T> T a(java.lang.String a0) {
        return null;
    }
}
