// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
