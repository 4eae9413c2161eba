// Stand-in for the Pangle SDK's touch click listener (click handling class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.click;

public class TouchClickListener {

    public static class TouchInfo {
    }
}
