// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.welvarix.ssdk;

import android.content.Context;

public class CacheCleaner {
    public static String describe(Context p0) {
        return null;
    }

    public static void clean(Context p0) {
    }
}
