// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bykv.vk.openvk.preload.geckox.json;

import com.bykv.vk.openvk.preload.a.f;

public class GsonHolder {
    public f gson;

    public static GsonHolder getInstance() {
        return null;
    }
}
