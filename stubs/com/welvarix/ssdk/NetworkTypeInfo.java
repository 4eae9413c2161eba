// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.welvarix.ssdk;

import android.content.Context;

public class NetworkTypeInfo {
    public static Object read(Context p0) {
        return null;
    }
}
