// Stand-in for the Pangle SDK's device fingerprint (device-signal SDK class): members its callers use, no logic.
package com.welvarix.ssdk;

import android.content.Context;

public class DeviceFingerprint {
    public static Object collect(Context p0) {
        return null;
    }
}
