// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.core.click;

public class TouchInfo {
    public TouchInfo(int p0, float p1, float p2, long p3) {
    }
}
