// Stand-in for the Pangle SDK's cache request (image loader class): members its callers use, no logic.
package com.bytedance.sdk.component.image;

public class CacheRequest {
    public Object getState() {
        return null;
    }

    public void getUrl() {
    }

    public void getCacheKey() {
    }

    public void getRetryCount() {
    }
}
