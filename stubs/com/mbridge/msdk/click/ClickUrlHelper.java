// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.click;

public class ClickUrlHelper {
    public static <T> T applySize(java.lang.Object a0, java.lang.String a1, java.lang.String a2) {
        return null;
    }
}
