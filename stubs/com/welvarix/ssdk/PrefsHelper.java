// Stand-in for the Pangle SDK's prefs helper (device-signal SDK class): members its callers use, no logic.
package com.welvarix.ssdk;

import android.content.Context;

public class PrefsHelper {
    public static String getString(Context p0, String p1, String p2) {
        return null;
    }

    public static void putString(Context p0, String p1, String p2) {
    }
}
