// Stand-in for the Pangle SDK's base engine (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.http.client;

public class BaseEngine {
    public BaseEngine.NewCall newCall(Request p0) {
        return null;
    }

    public static class EngineConfig {
    }

    public static class NewCall {
    }
}
