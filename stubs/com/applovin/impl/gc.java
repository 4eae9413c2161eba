// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public class gc {
    public static void sYMYNjZsjrNBYEcTsvs6(boolean flag, MaxAdRevenueListener listener, MaxAd ad) {
    }
}
