// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.api;

public class MediationBidManager {
    public void notifyWinnerDisplay(java.lang.String a0, com.anythink.core.common.cache2.UnitGroupInfo a1) {
    }
}
