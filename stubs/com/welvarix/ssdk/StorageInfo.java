// Stand-in for the Pangle SDK's storage info (device-signal SDK class): members its callers use, no logic.
package com.welvarix.ssdk;

import android.content.Context;

public class StorageInfo {
    public static Object read(Context p0) {
        return null;
    }

    public static Object readExtra(Context p0) {
        return null;
    }
}
