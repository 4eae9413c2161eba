// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.e;

public class b {
    public static boolean a() {
        return false;
    }
}
