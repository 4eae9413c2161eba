// Stand-in for the Pangle SDK's request builder (ad model class): members its callers use, no logic.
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
