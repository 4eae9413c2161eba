// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.volume;

public class PlayableActionListener {
    public void onLoadFailed() {
    }

    public void onLoadProgress(int p0) {
    }

    public void onLoadSuccess() {
    }
}
