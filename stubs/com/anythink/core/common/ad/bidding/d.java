// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.ad.bidding;

public class d {
    public boolean p() {
        return false;
    }
}
