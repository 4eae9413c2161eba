// Stand-in for the Pangle SDK's bridge message (ad model class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.model;

public class BridgeMessage {
    public static boolean shouldInterceptJump(AdModel p0) {
        return false;
    }

    public static boolean canReport(AdModel p0) {
        return false;
    }
}
