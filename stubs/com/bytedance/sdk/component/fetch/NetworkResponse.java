// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.fetch;

public class NetworkResponse<T> {
    public int getSize() {
        return 0;
    }

    public boolean isFromCache() {
        return false;
    }
}
