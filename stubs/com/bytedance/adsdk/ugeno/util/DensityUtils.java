// Stand-in for the Pangle SDK's density utils (template engine (UGen) class): members its callers use, no logic.
package com.bytedance.adsdk.ugeno.util;

import android.content.Context;

public class DensityUtils {
    public static int pxToDp(Context p0, float p1) {
        return 0;
    }
}
