// Stand-in for the Pangle SDK's display utils (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.utils;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class DisplayUtils {
    public static void setVisibility(FrameLayout p0, int p1) {
    }

    public static int getScreenWidth(Context p0) {
        return 0;
    }

    public static int getScreenHeight(Context p0) {
        return 0;
    }

    public static int getDensityDpi(Context p0) {
        return 0;
    }

    public static int[] getLocationOnScreen(View p0) {
        return null;
    }

    public static int[] getViewSize(View p0) {
        return null;
    }

    public static float dpToPx(Context p0, float p1) {
        return 0f;
    }

    public static int pxToDp(Context p0, int p1) {
        return 0;
    }

    public static float dpToPx(Context p0, int p1) {
        return 0f;
    }

    public static boolean isVisible(Object p0) {
        return false;
    }
}
