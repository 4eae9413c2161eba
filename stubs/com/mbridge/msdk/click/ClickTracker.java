// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.click;

public class ClickTracker {
    public static void track(android.content.Context a0, java.lang.Object a1, java.lang.Object a2) {
    }
}
