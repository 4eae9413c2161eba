// Stand-in for the Pangle network layer's request body.
package com.bytedance.sdk.component.net.http;

public class RequestBody {
    public static RequestBody create(MediaType type, String content) {
        return new RequestBody();
    }

    public static RequestBody create(MediaType type, byte[] content) {
        return new RequestBody();
    }
}
