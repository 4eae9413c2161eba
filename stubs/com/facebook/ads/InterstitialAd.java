// Stand-in for the Audience Network SDK's interstitial ad: the builder of its show options.
package com.facebook.ads;

public class InterstitialAd {
    public interface InterstitialShowAdConfig extends FullScreenAd.ShowAdConfig {
    }

    public static class InterstitialAdShowConfigBuilder {
        public InterstitialShowAdConfig build() {
            return new InterstitialShowAdConfig() {
            };
        }
    }
}
