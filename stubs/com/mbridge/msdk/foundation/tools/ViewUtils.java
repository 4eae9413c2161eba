// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

public class ViewUtils {
    public static <T> T hasOverlay(java.lang.Object a0, int a1) {
        return null;
    }
    public static boolean isViewCovered(com.mbridge.msdk.out.MBBannerView a0, int a1) {
        return false;
    }
    public static void removeFromParent(android.view.View a0) {
    }
}
