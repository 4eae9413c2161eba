// Stand-in for the Pangle SDK's error logger (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.jsbridge3;

public class ErrorLogger {
    public static void log(String p0, String p1, Throwable p2) {
    }
}
