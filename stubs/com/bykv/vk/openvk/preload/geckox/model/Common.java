// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bykv.vk.openvk.preload.geckox.model;

public class Common {
    public Common(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
    }
}
