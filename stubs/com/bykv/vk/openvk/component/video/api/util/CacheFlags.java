// Stand-in for the Pangle SDK's cache flags (video player and video cache class): members its callers use, no logic.
package com.bykv.vk.openvk.component.video.api.util;

public class CacheFlags {
    public static boolean isEnabled() {
        return false;
    }
}
