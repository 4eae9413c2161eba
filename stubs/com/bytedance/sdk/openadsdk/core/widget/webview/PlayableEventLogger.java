// Stand-in for the Pangle SDK's playable event logger (web views class): nothing but the type.
package com.bytedance.sdk.openadsdk.core.widget.webview;

public class PlayableEventLogger {
}
