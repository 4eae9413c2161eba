// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.dycreator.baseview;

public class GradientOrientationUtils {
    public static <T> T getOrientation(java.lang.String a0) {
        return null;
    }
}
