// Stand-in for the Pangle SDK's playable action listener (device info class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.volume;

public class PlayableActionListener {
    public void onLoadFailed() {
    }

    public void onLoadProgress(int p0) {
    }

    public void onLoadSuccess() {
    }
}
