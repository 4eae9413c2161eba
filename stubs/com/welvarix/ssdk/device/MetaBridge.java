// Stand-in for the Pangle SDK's meta bridge (device-signal SDK class): members its callers use, no logic.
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
