// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoaderImpl {
    public static class c {
        public static void rZnThwbhzn(c listener, MaxAd ad) {
        }
    }
}
