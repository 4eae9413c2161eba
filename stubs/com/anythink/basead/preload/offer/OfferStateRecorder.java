// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.preload.offer;

public class OfferStateRecorder {
    public static void record(com.anythink.core.common.cache2.AdSettings2 a0) {
    }
}
