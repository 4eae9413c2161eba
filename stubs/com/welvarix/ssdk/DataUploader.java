// Stand-in for the Pangle SDK's data uploader (device-signal SDK class): members its callers use, no logic.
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
