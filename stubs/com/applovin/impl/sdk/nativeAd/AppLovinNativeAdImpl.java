// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl {
    public static Object rnYMwrGh(Object callback, com.applovin.impl.tl input) {
        return null;
    }
}
