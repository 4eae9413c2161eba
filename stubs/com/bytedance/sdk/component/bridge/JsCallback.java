// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.bridge;

public class JsCallback {
    public JsCallback(String p0, ExecutionMode p1, Object p2) {
    }

    public static class Callback {
    }
}
