// Stand-in for the Pangle SDK's request body (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.http.client;

public class RequestBody {
    public static RequestBody create(MediaType p0, String p1) {
        return null;
    }
}
