// Stand-in for the Pangle SDK's network type info (device-signal SDK class): members its callers use, no logic.
package com.welvarix.ssdk;

import android.content.Context;

public class NetworkTypeInfo {
    public static Object read(Context p0) {
        return null;
    }
}
