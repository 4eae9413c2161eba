// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.show;

public interface NativeAdListener {
    void onNativeAdLoaded(com.anythink.basead.preload2.NativeAd nativeAd);

    void onNativeAdLoadError(com.anythink.basead.support.StringPair error);
}
