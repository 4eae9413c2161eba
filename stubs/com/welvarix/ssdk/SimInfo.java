// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
