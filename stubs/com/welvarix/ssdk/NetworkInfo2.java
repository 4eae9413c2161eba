// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
