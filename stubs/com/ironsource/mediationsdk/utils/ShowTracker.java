// Stand-in for the IronSource SDK's show counter: counts in memory.
package com.ironsource.mediationsdk.utils;

import com.ironsource.mediationsdk.IronSource;

import java.util.EnumMap;
import java.util.Map;

public final class ShowTracker {
    private static final ShowTracker instance = new ShowTracker();
    private final Map<IronSource.AD_UNIT, Integer> shows = new EnumMap<>(IronSource.AD_UNIT.class);

    public static ShowTracker getInstance() {
        return instance;
    }

    public synchronized void track(IronSource.AD_UNIT adUnit) {
        Integer count = shows.get(adUnit);
        shows.put(adUnit, count == null ? 1 : count + 1);
    }
}
