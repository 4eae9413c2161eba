// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.core.model;

public class RequestBuilder {
    public Object getUrl() {
        return null;
    }

    public Object getWidth() {
        return null;
    }

    public Object getHeight() {
        return null;
    }

    public Object getCacheKey() {
        return null;
    }
}
