// Stand-in for the Pangle SDK's disk cache (request pipeline class): members its callers use, no logic.
package com.bytedance.sdk.component.request;

public class DiskCache {
    public byte[] get(String p0) {
        return null;
    }

    public void put(String p0, byte[] p1) {
    }
}
