// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bykv.vk.openvk.preload.geckox.loader;

public class ResLoader {
    public static ResLoader create(String p0) {
        return null;
    }
}
