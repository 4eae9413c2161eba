// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bykv.vk.openvk.preload.a;

import com.bykv.vk.openvk.preload.json.c;

public class t {
    public void a(c p0, Object p1) {
    }
}
