// Stand-in for the Pangle SDK's touch info (click handling class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.click;

public class TouchInfo {
    public TouchInfo(int p0, float p1, float p2, long p3) {
    }
}
