// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.adsdk.ugeno.util;

public class NumberUtils {
    public static int parseFloat(String p0, float p1) {
        return 0;
    }
}
