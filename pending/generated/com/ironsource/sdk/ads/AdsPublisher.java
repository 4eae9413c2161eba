// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk.ads;

public class AdsPublisher {
    public static <T> T getInstance(android.content.Context a0) {
        return null;
    }
}
