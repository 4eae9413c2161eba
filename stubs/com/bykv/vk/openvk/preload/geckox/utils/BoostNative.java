// Stand-in for the Pangle SDK's boost native (resource-preload (Gecko) module class): members its callers use, no logic.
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
