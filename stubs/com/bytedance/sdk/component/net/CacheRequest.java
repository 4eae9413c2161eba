// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.net;

public class CacheRequest {
    public String url() {
        return null;
    }

    public Object method() {
        return null;
    }

    public Object headers() {
        return null;
    }

    public Object body() {
        return null;
    }

    public Object extra() {
        return null;
    }
}
