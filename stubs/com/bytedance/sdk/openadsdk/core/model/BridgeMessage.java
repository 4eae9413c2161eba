// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.core.model;

public class BridgeMessage {
    public static boolean shouldInterceptJump(AdModel p0) {
        return false;
    }

    public static boolean canReport(AdModel p0) {
        return false;
    }
}
