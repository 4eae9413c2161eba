// Stand-in for the Pangle SDK's foreground callback (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox.utils;

public class ForegroundCallback {
    public static Object getState(Object p0) {
        return null;
    }
}
