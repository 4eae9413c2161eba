// Stand-in for an obfuscated class of the Pangle SDK's resource-preload module: members its callers use, no logic.
package com.bykv.vk.openvk.preload.a;

public class o {
    public o(String p0) {
    }
}
