// Stand-in for the Pangle SDK's network response (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.fetch;

public class NetworkResponse<T> {
    public int getSize() {
        return 0;
    }

    public boolean isFromCache() {
        return false;
    }
}
