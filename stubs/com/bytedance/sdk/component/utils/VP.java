// Stand-in for an obfuscated class of the Pangle SDK's utilities: members its callers use, no logic.
package com.bytedance.sdk.component.utils;

import org.json.JSONException;

public class VP {
    public static void cfe(String p0, String p1, Throwable p2) {
    }

    public static void cfe(String p0, String p1) {
    }

    public static void cfe(String p0, String p1, Exception p2) {
    }

    public static void rMN(String p0) {
    }

    public static void cfe(String p0, String p1, JSONException p2) {
    }
}
