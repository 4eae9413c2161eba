// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.request;

import com.bytedance.sdk.component.request.net.NetworkRequest;

public class HttpClient {
    public CallContext execute(NetworkRequest p0) {
        return null;
    }
}
