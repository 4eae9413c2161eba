// Stand-in for the IronSource SDK's banner manager: the state the SDK's banner auction task reads; with no
// instances configured (no server) the auction ends with nothing to load.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.logger.IronLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class T {
    public final List<String> nMhEwjnzshvHctnx = new ArrayList<>();
    public final Sessions YTHnt6NsGrtTnTxt = new Sessions();
    public final AuctionSettings wrsGnksBtHjYkGZTkzbE = new AuctionSettings();
    public long jcGNZsZxHbxnh;
    public long BnETsvQZG = 10000L;
    public boolean BbBsTwMcvnGkn_3;
    public IronSourceBannerLayout wcnrnB6thZwMZcnQBns;
    public String placementName;
    public final Map<String, V> QNQzNwxNv6wrYv6zw = new ConcurrentHashMap<>();

    public String zZkHnHnB6YBrNnB() {
        return placementName;
    }

    public void wrsGnksBtHjYkGZTkzbE(int eventId, Object[][] data) {
        IronLog.INTERNAL.verbose("event " + eventId);
    }

    public void MZMHnMEr6rnBMxvxMMtx6N(Map<String, Object> biddingData, List<String> notBidding, StringBuilder bidders) {
        jcGNZsZxHbxnh = System.currentTimeMillis();
        IronLog.INTERNAL.verbose("auction " + bidders);
    }

    public static class Sessions {
        public void a(List<String> instances) {
        }
    }

    public static class AuctionSettings {
        public long d() {
            return 0L;
        }
    }
}
