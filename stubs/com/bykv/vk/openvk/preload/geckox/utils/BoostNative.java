// Stand-in for the Pangle SDK's boost native (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox.utils;

import android.content.Context;

public class BoostNative {
    public static String processName;

    public static String queryProcessName() {
        return null;
    }

    public static String readProcessName() {
        return null;
    }

    public static String getProcessName(Context p0) {
        return null;
    }

    public static String getAppName(Context p0) {
        return null;
    }
}
