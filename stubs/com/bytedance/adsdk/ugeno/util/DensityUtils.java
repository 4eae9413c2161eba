// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.adsdk.ugeno.util;

import android.content.Context;

public class DensityUtils {
    public static int pxToDp(Context p0, float p1) {
        return 0;
    }
}
