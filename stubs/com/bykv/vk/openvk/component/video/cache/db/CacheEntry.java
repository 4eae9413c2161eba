// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bykv.vk.openvk.component.video.cache.db;

public class CacheEntry {
    public Object contentLength;
    public Object contentType;
    public Object extra;
    public Object key;
    public Object path;
    public Object size;
    public Object type;

    public CacheEntry(String p0, String p1, int p2, int p3, String p4) {
    }
}
