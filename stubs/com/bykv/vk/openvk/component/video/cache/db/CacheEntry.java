// Stand-in for the Pangle SDK's cache entry (video player and video cache class): members its callers use, no logic.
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
