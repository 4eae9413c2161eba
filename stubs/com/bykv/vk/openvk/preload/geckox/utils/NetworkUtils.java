// Stand-in for the Pangle SDK's network utils (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox.utils;

import android.content.Context;

public class NetworkUtils {
    public static Object getNetworkType(Context p0) {
        return null;
    }
}
