// Stand-in for the Pangle SDK's cache cleaner (device-signal SDK class): members its callers use, no logic.
package com.welvarix.ssdk;

import android.content.Context;

public class CacheCleaner {
    public static String describe(Context p0) {
        return null;
    }

    public static void clean(Context p0) {
    }
}
