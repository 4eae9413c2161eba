// Stand-in for the Pangle SDK's template cache entry (template engine (UGen) class): a fluent bean.
package com.bytedance.sdk.openadsdk.core.ugen.cache;

/**
 * Fluent bean: each setter stores its argument and returns this so calls chain, and each getter
 * returns the last value set, null when never set, or 0 for the primitive timestamp.
 */
public class CacheEntry {
    private String id;
    private String md5;
    private String url;
    private String extra;
    private String data;
    private Long time;
    private String key;
    private String version;
    private String content;
    private String type;
    private long timestamp;

    public CacheEntry setId(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return id;
    }

    public CacheEntry setMd5(String md5) {
        this.md5 = md5;
        return this;
    }

    public String getMd5() {
        return md5;
    }

    public CacheEntry setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public CacheEntry setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public String getExtra() {
        return extra;
    }

    public CacheEntry setData(String data) {
        this.data = data;
        return this;
    }

    public String getData() {
        return data;
    }

    public CacheEntry setTime(Long time) {
        this.time = time;
        return this;
    }

    public Long getTime() {
        return time;
    }

    public CacheEntry setKey(String key) {
        this.key = key;
        return this;
    }

    public String getKey() {
        return key;
    }

    public CacheEntry setVersion(String version) {
        this.version = version;
        return this;
    }

    public String getVersion() {
        return version;
    }

    public CacheEntry setContent(String content) {
        this.content = content;
        return this;
    }

    public String getContent() {
        return content;
    }

    public CacheEntry setType(String type) {
        this.type = type;
        return this;
    }

    public String getType() {
        return type;
    }

    public CacheEntry setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
