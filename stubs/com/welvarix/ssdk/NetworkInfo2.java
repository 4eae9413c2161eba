// Stand-in for the Pangle SDK's network info 2 (device-signal SDK class): members its callers use, no logic.
package com.welvarix.ssdk;

import android.content.Context;

public class NetworkInfo2 {
    public static NetworkInfo2 getInstance(Context p0) {
        return null;
    }

    public Object queryDetails() {
        return null;
    }

    public Object querySummary() {
        return null;
    }
}
