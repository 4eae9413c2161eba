// Stand-in for the Pangle SDK's system info (device-signal SDK class): members its callers use, no logic.
package com.welvarix.ssdk;

import android.content.Context;

public class SystemInfo {
    public static Object collect(Context p0) {
        return null;
    }
}
