// Stand-in for the Pangle SDK's playable close listener (device info class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.volume;

public class PlayableCloseListener {
    public void onClose() {
    }
}
