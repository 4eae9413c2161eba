// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.express.a;

public class a {
    public static <T> T a(java.lang.String a0) {
        return null;
    }
}
