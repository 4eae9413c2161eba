// Stand-in for the Pangle SDK's res loader (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox.loader;

public class ResLoader {
    public static ResLoader create(String p0) {
        return null;
    }

    public void release() {
    }
}
