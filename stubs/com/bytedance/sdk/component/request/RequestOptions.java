// Stand-in for the Pangle SDK's request options (request pipeline class): members its callers use, no logic.
package com.bytedance.sdk.component.request;

public class RequestOptions {
    public boolean isMemoryCache() {
        return false;
    }

    public boolean isNoCache() {
        return false;
    }

    public boolean isDiskCache() {
        return false;
    }
}
