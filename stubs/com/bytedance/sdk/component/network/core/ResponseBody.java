// Stand-in for the Pangle SDK's response body (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.network.core;

public class ResponseBody {
    public Object string() {
        return null;
    }

    public MediaType contentType() {
        return null;
    }

    public byte[] bytes() {
        return null;
    }
}
