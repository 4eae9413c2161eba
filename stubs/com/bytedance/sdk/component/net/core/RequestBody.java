// Stand-in for the Pangle SDK's network request body (network layer): text or bytes.
package com.bytedance.sdk.component.net.core;

public class RequestBody {
    public BodyType bodyType;
    public byte[] bytes;

    public String getText() {
        return null;
    }

    public enum BodyType {
        TEXT, BYTES
    }
}
