// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.request;

public class MemoryCache {
    public Object get(String p0) {
        return null;
    }

    public void put(String p0, byte[] p1) {
    }
}
