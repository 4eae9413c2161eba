// Stand-in for the Pangle SDK's headers (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.net.http;

public class Headers {
    public Headers(String[] p0) {
    }

    public int size() {
        return 0;
    }

    public void name(int p0) {
    }

    public void value(int p0) {
    }
}
