// Stand-in for the Pangle SDK's response 2 (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.http.client;

public class Response2 {
    public Object message() {
        return null;
    }

    public int code() {
        return 0;
    }

    public Response2.Body body() {
        return null;
    }

    public Object headers() {
        return null;
    }

    public String getHeader(String p0, Object p1) {
        return null;
    }

    public int getCode() {
        return 0;
    }

    public static class Body {
    }
}
