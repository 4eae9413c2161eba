// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.welvarix.ssdk;

import android.content.Context;

public class DeviceFingerprint {
    public static Object collect(Context p0) {
        return null;
    }
}
