/*
 * Plain holder of one ad unit's settings: the constructor copies all eleven arguments into public,
 * mutable fields, a(String) searches the held NetworkSettings list by provider instance name, and
 * a() tests field f of rnYMwrGh.
 */
package com.ironsource.mediationsdk.adunit.c;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.c.b.a;
import com.ironsource.mediationsdk.model.NetworkSettings;

import java.util.List;

public final class a_2 {
    public IronSource.AD_UNIT rZnThwbhzn;
    public String sYMYNjZsjrNBYEcTsvs6;
    public List<NetworkSettings> HhNEnHBkMQxkvhrYHMMMcEY;
    public com.ironsource.mediationsdk.utils.c rnYMwrGh;

    public int wrsGnksBtHjYkGZTkzbE;
    public int bHNnsrMrYxwzcvhZkZ;
    public int xxBTBnHvb;
    public a wcnrnB6thZwMZcnQBns;
    public int MZMHnMEr6rnBMxvxMMtx6N;
    public boolean QtznbGn6NEvnBYr;

    public long hxzjHMn;

    /**
     * Returns the settings whose provider instance name matches, or null.
     */
    public final NetworkSettings a(String name) {
        // Linear scan in list order: the first match wins, an empty list yields null, a null
        // argument never matches, and a null list throws NullPointerException.
        for (NetworkSettings settings : HhNEnHBkMQxkvhrYHMMMcEY)
            if (settings.getProviderInstanceName().equals(name))
                return settings;

        return null;
    }

    public final boolean a() {
        // True only for a positive f: 0 or -1 give false, 1 gives true.
        return rnYMwrGh.f > 0;
    }

    public a_2(

            IronSource.AD_UNIT adUnit,
            String instanceName,
            List<NetworkSettings> networkSettings,
            com.ironsource.mediationsdk.utils.c loadState,
            int loadTimeout,
            int maxRetries,
            int pollInterval,

            int priority,
            a strategy,
            boolean isBidding,
            long startTime) {

        this.rZnThwbhzn = adUnit;
        this.sYMYNjZsjrNBYEcTsvs6 = instanceName;
        this.HhNEnHBkMQxkvhrYHMMMcEY = networkSettings;
        this.rnYMwrGh = loadState;
        this.wrsGnksBtHjYkGZTkzbE = loadTimeout;
        this.bHNnsrMrYxwzcvhZkZ = maxRetries;
        this.xxBTBnHvb = pollInterval;

        // Assigned in a different order from the parameters, where priority comes before strategy;
        // the order here has no effect.
        this.wcnrnB6thZwMZcnQBns = strategy;
        this.MZMHnMEr6rnBMxvxMMtx6N = priority;
        this.QtznbGn6NEvnBYr = isBidding;

        this.hxzjHMn = startTime;
    }
}
