// Stand-in for the Pangle SDK's video info (rewarded and full-screen ads class): nothing but the type.
package com.bytedance.sdk.openadsdk.component.reward.playable;

public class VideoInfo {
}
