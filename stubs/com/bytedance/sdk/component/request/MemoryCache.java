// Stand-in for the Pangle SDK's memory cache (request pipeline class): members its callers use, no logic.
package com.bytedance.sdk.component.request;

public class MemoryCache {
    public Object get(String p0) {
        return null;
    }

    public void put(String p0, byte[] p1) {
    }
}
