// Stand-in for the Pangle SDK's headers (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.http.client;

public class Headers {
    public Object size() {
        return null;
    }

    public Object name(int p0) {
        return null;
    }

    public Object value(int p0) {
        return null;
    }
}
