// Stand-in for the Pangle SDK's request (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.http.client;

import java.io.IOException;

public class Request {
    public Request.HttpUrl getHttpUrl() {
        return null;
    }

    public static class Builder {
        public void onFailure(Call p0, IOException p1) {
        }

        public void onResponse(Call p0, Response2 p1) {
        }

        public Object enqueue(Object p0) {
            return null;
        }
    }

    public static class HttpUrl {
    }
}
