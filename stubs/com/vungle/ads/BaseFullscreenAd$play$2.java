// Stand-in for the Vungle SDK's play callback (not in this source): the members its callers use, no logic.
package com.vungle.ads;

public class BaseFullscreenAd$play$2 {
    public static void xxBTBnHvb(BaseFullscreenAd ad, VungleError error) {
    }
}
