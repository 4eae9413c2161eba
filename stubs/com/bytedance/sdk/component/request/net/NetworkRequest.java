// Stand-in for the Pangle SDK's request pipeline network request (method, retries, params, timeout).
package com.bytedance.sdk.component.request.net;

public class NetworkRequest {
    public NetworkRequest(String method, int retryCount, Object params, int timeout) {
    }
}
