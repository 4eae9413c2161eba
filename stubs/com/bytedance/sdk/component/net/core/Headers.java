// Stand-in for the Pangle SDK's response headers (network layer): name and value by index.
package com.bytedance.sdk.component.net.core;

public class Headers {
    public int size() {
        return 0;
    }

    public String name(int index) {
        return null;
    }

    public String value(int index) {
        return null;
    }
}
