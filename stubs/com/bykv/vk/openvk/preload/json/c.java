// Stand-in for an obfuscated class of the Pangle SDK's resource-preload module: members its callers use, no logic.
package com.bykv.vk.openvk.preload.json;

public class c {
    public void e() {
    }

    public void a(Boolean p0) {
    }
}
