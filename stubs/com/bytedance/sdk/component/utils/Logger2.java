// Stand-in for the Pangle SDK's logger 2 (utilities class): members its callers use, no logic.
package com.bytedance.sdk.component.utils;

import org.json.JSONException;

public class Logger2 {
    public static void warn(String p0) {
    }

    public static void error(String p0, String p1, String p2) {
    }

    public static void log(String p0, String p1) {
    }

    public static void log(String p0) {
    }

    public static void error(String p0) {
    }

    public static void error(String p0, String p1, Throwable p2) {
    }

    public static void error(String p0, String p1) {
    }

    public static void error(String p0, String p1, JSONException p2) {
    }

    public static void log(String p0, String p1, String p2) {
    }

    public static void e(String p0, String p1, JSONException p2) {
    }

    public static void error(String p0, String p1, CharSequence p2) {
    }

    public static void e(String p0, String p1, Throwable p2) {
    }

    public static void e(String p0, String p1) {
    }

    public static void e(String p0) {
    }
}
