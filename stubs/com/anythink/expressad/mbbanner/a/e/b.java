// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.mbbanner.a.e;

public class b {
    public static <T> T a(java.lang.Object a0, com.anythink.expressad.foundation.model.d a1) {
        return null;
    }
}
