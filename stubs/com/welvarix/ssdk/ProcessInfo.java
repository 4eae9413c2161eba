// Stand-in for the Pangle SDK's process info (device-signal SDK class): members its callers use, no logic.
package com.welvarix.ssdk;

import android.content.Context;

public class ProcessInfo {
    public static Object collect(Context p0) {
        return null;
    }

    public static Object list() {
        return null;
    }
}
