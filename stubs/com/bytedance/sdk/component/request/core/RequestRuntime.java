// Stand-in for the Pangle SDK's request pipeline runtime (caches, decoder, client, executor, pending requests).
package com.bytedance.sdk.component.request.core;

import com.bytedance.sdk.component.request.CacheKeyGenerator;
import com.bytedance.sdk.component.request.DiskCache;
import com.bytedance.sdk.component.request.ErrorResult;
import com.bytedance.sdk.component.request.HttpClient;
import com.bytedance.sdk.component.request.MemoryCache;
import com.bytedance.sdk.component.request.RequestOptions;
import com.bytedance.sdk.component.request.core.decode.BitmapDecoder;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class RequestRuntime {
    public DiskCache getDiskCache(RequestOptions options) {
        return null;
    }

    public Collection<DiskCache> getDiskCaches() {
        return null;
    }

    public MemoryCache getMemoryCache(RequestOptions options) {
        return null;
    }

    public ErrorResult getBitmapCache(RequestOptions options) {
        return null;
    }

    public Collection<ErrorResult> getBitmapPools() {
        return null;
    }

    public BitmapDecoder getBitmapDecoder(RequestContext context) {
        return null;
    }

    public HttpClient getHttpClient() {
        return null;
    }

    public ExecutorService getExecutor() {
        return null;
    }

    public CacheKeyGenerator getKeyGenerator() {
        return null;
    }

    public Map<String, List<RequestContext>> getPendingRequests() {
        return null;
    }

    public void onFailure() {
    }
}
