// Stand-in for the Pangle SDK's reward video manager (video player class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.video.player;

public class VideoManager {
}
