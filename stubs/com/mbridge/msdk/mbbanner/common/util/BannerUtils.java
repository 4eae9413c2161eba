// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.mbbanner.common.util;

public class BannerUtils {
    public static void uisList(android.content.Context a0, java.util.ArrayList a1) {
    }
}
