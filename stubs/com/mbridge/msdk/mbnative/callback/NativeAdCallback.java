// Stand-in for the ad SDK's native ad load callback (not in the sources): the methods the SDK files call.
package com.mbridge.msdk.mbnative.callback;

public class NativeAdCallback {
    public boolean isLoading() {
        return false;
    }

    public void onAdLoadError(String message) {
    }

    public void reset() {
    }
}
