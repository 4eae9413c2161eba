// Stand-in for an obfuscated class of the Pangle SDK's resource-preload module: members its callers use, no logic.
package com.bykv.vk.openvk.preload.a;

import com.bykv.vk.openvk.preload.json.c;

public class t {
    public void a(c p0, Object p1) {
    }
}
