// Stand-in for the Pangle SDK's playable event logger (click handling class): nothing but the type.
package com.bytedance.sdk.openadsdk.deeplink;

public class PlayableEventLogger {
}
