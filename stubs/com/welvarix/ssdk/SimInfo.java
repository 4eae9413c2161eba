// Stand-in for the Pangle SDK's sim info (device-signal SDK class): members its callers use, no logic.
package com.welvarix.ssdk;

import android.content.Context;

public class SimInfo {
    public static SimInfo getInstance(Context p0) {
        return null;
    }

    public Object query() {
        return null;
    }
}
