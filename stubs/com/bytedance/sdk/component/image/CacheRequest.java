// Stand-in for the Pangle image loader's request (URL, cache key, retries, state).
package com.bytedance.sdk.component.image;

public class CacheRequest {
    public Object getState() {
        return null;
    }

    public String getUrl() {
        return null;
    }

    public String getCacheKey() {
        return null;
    }

    public int getRetryCount() {
        return 0;
    }
}
