// Stand-in for the Pangle SDK's request builder (ad model class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.model;

public class RequestBuilder {
    public String getUrl() {
        return null;
    }

    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public String getCacheKey() {
        return null;
    }
}
