// Stand-in for the Pangle SDK's call context (click handling class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.deeplink;

public class CallContext {
    public static boolean get() {
        return false;
    }
}
