// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.network.core;

public class RequestBody {
    public static RequestBody create(Object p0, byte[] p1) {
        return null;
    }

    public static RequestBody create(Object p0, String p1) {
        return null;
    }
}
