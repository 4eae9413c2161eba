// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.util;

public class aa {
    public static boolean a(com.anythink.expressad.out.TemplateBannerView a0, int a1) {
        return false;
    }
}
