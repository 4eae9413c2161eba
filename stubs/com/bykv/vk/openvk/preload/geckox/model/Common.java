// Stand-in for the Pangle SDK's common (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox.model;

public class Common {
    public Common(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
    }
}
