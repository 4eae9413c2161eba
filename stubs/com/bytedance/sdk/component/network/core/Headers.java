// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
