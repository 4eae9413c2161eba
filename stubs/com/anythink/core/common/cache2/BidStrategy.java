// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class BidStrategy {
    public Boolean isParallel() {
        return null;
    }
    public String getExtraWeight() {
        return "";
    }
    public boolean isPureBid() {
        return true;
    }
}
