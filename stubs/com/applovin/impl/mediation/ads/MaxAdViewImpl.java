// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public static void sYMYNjZsjrNBYEcTsvs6(MaxAdViewImpl adView) {
    }
}
