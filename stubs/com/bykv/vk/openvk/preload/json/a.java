// Stand-in for an obfuscated class of the Pangle SDK's resource-preload module: members its callers use, no logic.
package com.bykv.vk.openvk.preload.json;

public class a {
    public b f() {
        return null;
    }

    public Object j() {
        return null;
    }

    public void k() {
    }

    public int n() {
        return 0;
    }
}
