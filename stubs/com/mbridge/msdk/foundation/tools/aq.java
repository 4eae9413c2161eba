// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

public class aq {
    public static int c(java.lang.String a0) {
        return 0;
    }
}
