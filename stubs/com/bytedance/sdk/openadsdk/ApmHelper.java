// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk;

public class ApmHelper {
    public static void reportCustomError(String p0, String p1, Throwable p2) {
    }
}
