// Stand-in for the Pangle image loader's failed request (its error info).
package com.bytedance.sdk.component.image.impl;

import com.bytedance.sdk.component.image.CacheRequest;

public class FailedRequest extends CacheRequest {
    public ErrorInfo getErrorInfo() {
        return null;
    }
}
