// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
