// Stand-in for the Pangle SDK's playable touch listener (click handling class): nothing but the type.
package com.bytedance.sdk.openadsdk.core.click;

public class PlayableTouchListener {
}
