// Stand-in for the Pangle SDK's response (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.net.core;

public class Response {
    public int code() {
        return 0;
    }

    public Headers headers() {
        return null;
    }

    public Response.Body body() {
        return null;
    }

    public Response.Content content() {
        return null;
    }

    public Object isSuccessful() {
        return null;
    }

    public void close() {
    }

    public static class Body {
    }

    public static class Content {
    }
}
