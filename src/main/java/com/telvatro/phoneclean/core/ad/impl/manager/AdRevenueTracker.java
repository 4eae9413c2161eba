/*
 * Keeps a running ad revenue total in stored config and reports it through analytics only once the
 * total reaches 0.01. Each call adds the new revenue to the stored newAccu value and the stored
 * accu value, then either resets the stored amounts and reports the sum, or writes the sum back.
 */
package com.telvatro.phoneclean.core.ad.impl.manager;

import com.telvatro.phoneclean.data.ConfigGetter;
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics;

import strings.StringDecoder;

public final class AdRevenueTracker {
    public static final Companion companion = new Companion();
    /**
     * The tracker is created once, when the holder class is first loaded.
     */
    public static final AdRevenueTracker instance = InstanceHolder.instance.tracker;

    public static final class Companion {
    }

    public static final class InstanceHolder {
        public static final InstanceHolder instance = new InstanceHolder();
        public static final AdRevenueTracker tracker = new AdRevenueTracker();
    }

    public final void trackAdRevenue(String placement, String adUnitId, String network, String adFormat, double revenue, String currency, String precision, String mediation, String source) {
        double newAccu = ConfigGetter.get().getNewAccu() + revenue;
        float accu = ConfigGetter.get().getAccu();
        ConfigGetter.put(ACThreeManagerGetOldAccu1.INSTANCE);
        // Example: stored values summing to 0.004 plus revenue 0.003 give 0.007, which takes the
        // else branch and is written back without any event.
        double totalRevenue = newAccu + accu;
        StringDecoder.decodeString("");
        StringDecoder.decodeString("");
        StringDecoder.decodeString("");
        // Amounts below one cent are accumulated and reported once the total reaches it
        if (totalRevenue >= 0.01d) {
            ConfigGetter.put(ACThreeManagerResetAccu1.INSTANCE);
            // The event carries the accumulated total rather than this call's revenue alone, so
            // amounts held back earlier are reported here.
            PhoneManagerProAnalytics.instance.reportAdPaidEvent(null, placement, adUnitId, network, adFormat, totalRevenue, currency, precision, mediation, source, null);
        } else {
            ConfigGetter.put(new ACThreeManagerSetAccu1(totalRevenue));
        }
    }
}
