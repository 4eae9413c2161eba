// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
