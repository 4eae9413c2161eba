// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.util;

public class x {
    public static Object b(android.content.Context a0, java.lang.String a1, java.lang.Object a2) {
        return a2;
    }
}
