// Stand-in for the Pangle SDK's gson holder (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox.json;

import com.bykv.vk.openvk.preload.a.f;

public class GsonHolder {
    public f gson;

    public static GsonHolder getInstance() {
        return null;
    }
}
