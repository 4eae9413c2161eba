// Stand-in for the Pangle SDK's js callback (JS bridge class): members its callers use, no logic.
package com.bytedance.sdk.component.bridge;

public class JsCallback {
    public JsCallback(String p0, ExecutionMode p1, Object p2) {
    }

    public static class Callback {
    }
}
