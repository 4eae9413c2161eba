// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.s;

public class aa {
    public static <T> T a(java.util.Map a0) {
        return null;
    }
}
