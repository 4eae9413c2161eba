// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

public class AppLovinAdapterAdViewListener {
    public static void rZnThwbhzn(AppLovinAdapterAdViewListener listener, AppLovinAd ad) {
    }
}
