// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.macro;

public class TrackingUrlHelper {
    public static void sendTrackingUrls(int a0, com.anythink.core.common.cache2.AdUnit a1, com.anythink.basead.support.ClickParams a2) {
    }
}
