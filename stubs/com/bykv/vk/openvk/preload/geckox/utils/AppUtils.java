// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bykv.vk.openvk.preload.geckox.utils;

import android.content.Context;

public class AppUtils {
    public static Object getAppName(Context p0) {
        return null;
    }
}
