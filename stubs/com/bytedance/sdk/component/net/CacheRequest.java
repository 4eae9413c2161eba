// Stand-in for the Pangle SDK's cacheable network request (URL, method, headers, body, extra).
package com.bytedance.sdk.component.net;

public class CacheRequest {
    public String url() {
        return null;
    }

    public String method() {
        return null;
    }

    public String headers() {
        return null;
    }

    public String body() {
        return null;
    }

    public String extra() {
        return null;
    }
}
