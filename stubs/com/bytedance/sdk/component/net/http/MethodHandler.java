// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.net.http;

public class MethodHandler {
    public static Object resolve(String p0) {
        return null;
    }
}
