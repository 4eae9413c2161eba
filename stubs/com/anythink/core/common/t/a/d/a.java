// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.t.a.d;

public class a {
    public static <T> T a(java.lang.String a0, com.anythink.core.common.cache2.ac a1) {
        return null;
    }
}
