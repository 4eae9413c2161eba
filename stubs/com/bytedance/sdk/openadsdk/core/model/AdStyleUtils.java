// Stand-in for the Pangle SDK's ad style utils (ad model class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.model;

public class AdStyleUtils {
    public static boolean isFullImageStyle(Object p0) {
        return false;
    }

    public static boolean isFullVideoStyle(Object p0) {
        return false;
    }

    public static boolean isNewSeriesStyle(Object p0) {
        return false;
    }
}
