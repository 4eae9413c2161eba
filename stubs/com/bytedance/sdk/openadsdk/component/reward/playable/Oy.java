// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.component.reward.playable;

public class Oy {
    public static Object uK() {
        return null;
    }

    public static Object Hv() {
        return null;
    }

    public static void eQG(boolean p0) {
    }

    public static void cfe(long p0) {
    }
}
