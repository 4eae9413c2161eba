// Stand-in for the Pangle SDK's headers (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.network.core;

public class Headers {
    public Object size() {
        return null;
    }

    public String name(int p0) {
        return null;
    }

    public String value(int p0) {
        return null;
    }
}
