// Stand-in for the ad SDK's NumberUtils (class not in the sources); only the members the SDK files call.
package com.mbridge.msdk.foundation.tools;

public class NumberUtils {
    public static int dpToPx(android.content.Context a0, float a1) { return 0; }
    public static Object format(double a0) { return null; }
    public static android.graphics.drawable.BitmapDrawable getBitmapDrawable(String a0) { return null; }
    public static Object getDensity(android.content.Context a0) { return null; }
    public static Object getDeviceKey() { return null; }
    public static int getIntValue() { return 0; }
    public static int getNumber() { return 0; }
    public static String getNumberString() { return null; }
    public static Object getScreenHeight(android.content.Context a0) { return null; }
    public static Object getScreenWidth(android.content.Context a0) { return null; }
    public static String getStringValue() { return null; }
    public static boolean isMainThread() { return false; }
    public static boolean isResourceAvailable(String a0) { return false; }
    public static Object pxToDp(Object a0, float a1) { return null; }
}
