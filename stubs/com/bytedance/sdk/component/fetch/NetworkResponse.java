// Stand-in for the Pangle SDK's network response (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.fetch;

import java.util.Map;

public class NetworkResponse<T> {
    public int getSize() {
        return 0;
    }

    public boolean isFromCache() {
        return false;
    }

    public T getData() {
        return null;
    }

    public Object getBody() {
        return null;
    }

    public String getUrl() {
        return null;
    }

    public Object getSourceBitmap() {
        return null;
    }

    public Map getHeaders() {
        return null;
    }
}
