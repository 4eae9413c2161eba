// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.mediationsdk.waterfall;

public class AuctionPolicy {
    public static com.ironsource.mediationsdk.waterfall.AuctionPolicy getInstance() {
        return null;
    }
    public <T> T log(com.ironsource.mediationsdk.waterfall.AdInstance a0) {
        return null;
    }
}
