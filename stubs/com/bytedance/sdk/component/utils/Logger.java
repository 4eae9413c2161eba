// Stand-in for the Pangle SDK's logger (utilities class): members its callers use, no logic.
package com.bytedance.sdk.component.utils;

public class Logger {
    public static void debug(String p0, String p1) {
    }

    public static void log(String p0, String p1) {
    }
}
