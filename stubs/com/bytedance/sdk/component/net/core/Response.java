// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
