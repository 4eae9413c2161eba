// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

public class CommandCallback {
    public static <T> T getCachePath(int a0, java.lang.String a1, java.lang.String a2) {
        return null;
    }
}
