// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
