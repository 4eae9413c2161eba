// Stand-in for the Pangle SDK's video info (rewarded and full-screen ads class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.component.reward.playable;

public class VideoInfo {
    public double getDuration() {
        return 0;
    }
}
