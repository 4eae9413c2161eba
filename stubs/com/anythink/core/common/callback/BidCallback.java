// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.callback;

public class BidCallback {
    public void onItemSorted(com.anythink.core.common.cache2.AdCandidate a0, int a1, int a2) {
    }
    public void onPositionAssigned(com.anythink.core.common.cache2.AdCandidate a0, int a1, int a2) {
    }
}
