// Stand-in for the Pangle SDK's resolved ad size (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.xml;

public class ResolvedAdSize {
    public ResolvedAdSize(int p0, int p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7) {
    }

    public static float computeScore(int p0, int p1, int p2, int p3, Object p4, Object p5) {
        return 0f;
    }
}
