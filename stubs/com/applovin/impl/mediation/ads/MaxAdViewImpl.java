// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public static void rZnThwbhzn(MaxAdViewImpl adView, com.applovin.impl.he value) {
    }

    public static void rnYMwrGh(MaxAdViewImpl adView, a.a_2 callback, com.applovin.impl.mediation.d.b listener) {
    }

    public static void sYMYNjZsjrNBYEcTsvs6(MaxAdViewImpl adView) {
    }
}
