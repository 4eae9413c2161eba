// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
