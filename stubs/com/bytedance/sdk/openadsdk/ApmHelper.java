// Stand-in for the Pangle SDK's apm helper (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk;

public class ApmHelper {
    public static void reportCustomError(String p0, String p1, Throwable p2) {
    }
}
