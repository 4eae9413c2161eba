// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.welvarix.ssdk;

import android.content.Context;

public class DataUploader {
    public static Object query() {
        return null;
    }

    public static void init(Context p0, String p1) {
    }

    public static void reset() {
    }
}
