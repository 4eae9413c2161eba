// Stand-in for the ad SDK's internal load listener (obfuscated internal class, not in this source).
package com.anythink.core.common.c;

public interface a {
    void onAdLoadFail(com.anythink.core.api.AdError error);

    void onAdLoaded();
}
