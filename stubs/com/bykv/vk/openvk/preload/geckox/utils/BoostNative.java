// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bykv.vk.openvk.preload.geckox.utils;

import android.content.Context;

public class BoostNative {
    public static Object processName;

    public static CharSequence queryProcessName() {
        return null;
    }

    public static CharSequence readProcessName() {
        return null;
    }

    public static String getProcessName(Context p0) {
        return null;
    }

    public static Object getAppName(Object p0) {
        return null;
    }
}
