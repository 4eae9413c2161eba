// Stand-in for the Pangle SDK's request builder (JS bridge class): members its callers use, no logic.
package com.bytedance.sdk.component.bridge;

public class RequestBuilder {
    public static RequestBuilder.Create create() {
        return null;
    }

    public static class Create {
    }
}
