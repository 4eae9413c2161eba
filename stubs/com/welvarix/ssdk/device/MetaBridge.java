// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.welvarix.ssdk.device;

import android.content.Context;

public class MetaBridge {
    public static Object meta(int p0, Context p1, String p2) {
        return null;
    }

    public static void meta(int p0, Object p1, String p2) {
    }

    public static void meta(int p0, Object p1, int p2) {
    }
}
