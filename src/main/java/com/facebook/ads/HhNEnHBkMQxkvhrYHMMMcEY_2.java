/*
 * Builds a full-screen ad show configuration from an interstitial show-config builder in one call,
 * under a benchmark annotation.
 */
package com.facebook.ads;

import com.facebook.ads.internal.bench.Benchmark;

public final class HhNEnHBkMQxkvhrYHMMMcEY_2 {

    @Benchmark(failAtMillis = 5, warnAtMillis = 1)
    public static FullScreenAd.ShowAdConfig rZnThwbhzn(
        InterstitialAd.InterstitialAdShowConfigBuilder builder
    ) {
        return builder.build();
    }
}
