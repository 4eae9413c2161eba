/*
 * Looks up raw response bytes keyed by the request URL. When the request or its options disable
 * caching it scans the runtime's list of disk caches; otherwise it reads the memory cache returned
 * for the options. A hit is copied into the options' disk cache and handed to ResponseDecodeStage
 * with no listener, while a miss goes to NetworkFetchStage.
 */
package com.bytedance.sdk.component.request.stage;

import com.bytedance.sdk.component.request.DiskCache;
import com.bytedance.sdk.component.request.MemoryCache;
import com.bytedance.sdk.component.request.core.RequestContext;

import java.util.Collection;

import strings.StringDecoder;

public class DataCacheStage extends Stage {

    @Override
    public String getTag() {
        return StringDecoder.decodeString("");
    }

    /**
     * Reads the memory cache returned for these options and casts the entry to bytes; returns null
     * when that cache is absent or has no entry.
     */
    private byte[] readFromDiskCache(RequestContext context, String url) {
        MemoryCache cache = context.getRuntime().getMemoryCache(context.getOptions());
        if (cache == null)
            return null;
        return (byte[]) cache.get(url);
    }

    /**
     * Returns the first non-null entry found in the disk caches in collection order; null when the
     * list is null or every cache misses.
     */
    private byte[] readFromCaches(RequestContext context, String url) {
        MemoryCache cache = context.getRuntime().getMemoryCache(context.getOptions());
        Collection<DiskCache> caches = context
                .getRuntime()
                .getDiskCaches();
        if (caches == null)
            return null;
        byte[] bytes = null;
        for (DiskCache diskCache : caches) {
            bytes = diskCache.get(url);
            if (bytes != null)
                break;
        }
        return bytes;
    }

    @Override
    public void process(RequestContext context) {
        byte[] bytes = null;
        String url = context.getUrl();
        if (context.isSkipCache() || context.getOptions().isNoCache()) {
            bytes = readFromCaches(context, url);
        } else
            bytes = readFromDiskCache(context, url);
        if (bytes == null) {
            context.setNextStage(new NetworkFetchStage());
            return;
        }
        // Writing the hit into the options' disk cache lets DiskCacheStage, which reads that same
        // cache by URL, find it on a later request.
        context.setNextStage(new ResponseDecodeStage(bytes, null));
        context
                .getRuntime()
                .getDiskCache(context.getOptions())
                .put(url, bytes);
    }
}
