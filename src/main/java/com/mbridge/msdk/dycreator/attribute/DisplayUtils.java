/*
 * Converts between pixels and density-independent pixels using the density of the default display,
 * which getDisplayMetrics reads fresh on each call through the window manager service.
 */
package com.mbridge.msdk.dycreator.attribute;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import app.strings.ReflectHelper;

public final class DisplayUtils {
    public static int pxToDp(Context context, float px){
        DisplayMetrics metrics = getDisplayMetrics(context);
        // Adding 0.5 before the int cast rounds positive results, e.g. 15px at density 2.0 gives
        // 7.5 + 0.5 = 8.0, so 8.
        return (int) (px / metrics.density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        return (int) (dp * metrics.density + 0.5f);
    }

    public static DisplayMetrics getDisplayMetrics(Context context){
        Display display = ((WindowManager) context.getSystemService(ReflectHelper.decode(""))).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }
}
