// Stand-in for the IronSource SDK's event log: events are kept locally (no server).
package com.ironsource.mediationsdk.waterfall;

import java.util.ArrayList;
import java.util.List;

public final class AuctionPolicy {
    private static final AuctionPolicy instance = new AuctionPolicy();
    private final List<AdInstance> events = new ArrayList<>();

    public static AuctionPolicy getInstance() {
        return instance;
    }

    public synchronized void log(AdInstance event) {
        events.add(event);
    }
}
