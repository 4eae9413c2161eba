// Stand-in for the Pangle SDK's method handler (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.net.http;

public class MethodHandler {
    public static Object resolve(String p0) {
        return null;
    }
}
