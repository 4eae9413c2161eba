// Stand-in for the AppLovin MAX SDK's public API: a native ad.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
