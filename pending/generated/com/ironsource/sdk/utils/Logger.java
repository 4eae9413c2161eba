// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk.utils;

public class Logger {
    public static void d(java.lang.String a0, java.lang.String a1) {
    }
    public static void e(java.lang.String a0, java.lang.String a1) {
    }
    public static void enableLogging(int a0) {
    }
    public static void i(java.lang.String a0, java.lang.String a1) {
    }
}
