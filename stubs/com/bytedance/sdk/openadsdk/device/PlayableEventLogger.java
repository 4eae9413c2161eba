// Stand-in for the Pangle SDK's playable event logger (device info class): nothing but the type.
package com.bytedance.sdk.openadsdk.device;

public class PlayableEventLogger {
}
