// Stand-in for the Pangle SDK's http client (request pipeline class): members its callers use, no logic.
package com.bytedance.sdk.component.request;

import com.bytedance.sdk.component.request.net.NetworkRequest;

public class HttpClient {
    public CallContext execute(NetworkRequest p0) {
        return null;
    }
}
