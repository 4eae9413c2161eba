// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.jsbridge3;

public class ErrorLogger {
    public static void log(String p0, String p1, Throwable p2) {
    }
}
