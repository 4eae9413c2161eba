// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.component.reward.page;

import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class AdStyleUtils {
    public static boolean isNewSeriesStyle(Object p0) {
        return false;
    }

    public static boolean isFullImageStyle(Object p0) {
        return false;
    }

    public static boolean isFullVideoStyle(Object p0) {
        return false;
    }

    public static boolean isNewSeriesStyle(AdModel p0) {
        return false;
    }

    public static boolean isFullImageStyle(AdModel p0) {
        return false;
    }

    public static boolean isFullVideoStyle(AdModel p0) {
        return false;
    }
}
