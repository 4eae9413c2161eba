// Stand-in for the Pangle SDK's cache entry (video player and video cache class): members its callers use, no logic.
package com.bykv.vk.openvk.component.video.cache.db;

public class CacheEntry {
    public int contentLength;
    public String contentType;
    public String extra;
    public String key;
    public String path;
    public int size;
    public int type;

    public CacheEntry(String key, String path, int size, int type, String extra) {
        this.key = key;
        this.path = path;
        this.contentType = path;
        this.size = size;
        this.contentLength = size;
        this.type = type;
        this.extra = extra;
    }
}
