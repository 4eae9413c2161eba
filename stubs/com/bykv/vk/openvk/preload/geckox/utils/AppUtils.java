// Stand-in for the Pangle SDK's app utils (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox.utils;

import android.content.Context;

public class AppUtils {
    public static Object getAppName(Context p0) {
        return null;
    }
}
