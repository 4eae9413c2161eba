// Stand-in for the Pangle SDK's playable event logger (video ads class): nothing but the type.
package com.bytedance.sdk.openadsdk.core.video.cache;

public class PlayableEventLogger {
}
