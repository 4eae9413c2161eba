// Stand-in for the Pangle SDK's call (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.net.core;

public class Call {
    public Object enqueue(Object p0) {
        return null;
    }
}
