// Stand-in for the Pangle SDK's debug utils (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.utils;

public class DebugUtils {
    public static boolean isDebug() {
        return false;
    }
}
