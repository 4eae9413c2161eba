// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.net.core;

public class Call {
    public Object enqueue(Object p0) {
        return null;
    }
}
