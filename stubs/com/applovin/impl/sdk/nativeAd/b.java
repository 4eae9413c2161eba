// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl.sdk.nativeAd;

public class b {
    public static void sYMYNjZsjrNBYEcTsvs6(b manager, AppLovinNativeAdImpl nativeAd) {
    }
}
