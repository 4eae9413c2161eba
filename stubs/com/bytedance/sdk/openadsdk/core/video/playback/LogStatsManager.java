// Stand-in for the Pangle SDK's log stats manager (video ads class): nothing but the type.
package com.bytedance.sdk.openadsdk.core.video.playback;

public class LogStatsManager {
}
