// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.mbnative.callback;

public class NativeAdCallback {
    public boolean isLoading() {
        return false;
    }
    public void onAdLoadError(java.lang.String a0) {
    }
    public void reset() {
    }
}
