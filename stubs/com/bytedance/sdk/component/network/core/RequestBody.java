// Stand-in for the Pangle SDK's request body (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.network.core;

public class RequestBody {
    public static RequestBody create(Object p0, byte[] p1) {
        return null;
    }

    public static RequestBody create(Object p0, String p1) {
        return null;
    }
}
