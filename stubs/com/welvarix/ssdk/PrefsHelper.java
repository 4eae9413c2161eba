// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.welvarix.ssdk;

import android.content.Context;

public class PrefsHelper {
    public static String getString(Context p0, String p1, String p2) {
        return null;
    }

    public static void putString(Context p0, String p1, String p2) {
    }
}
