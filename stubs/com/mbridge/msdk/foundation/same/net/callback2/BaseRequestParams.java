// Stand-in for the ad SDK's request base that the banner request parameters extend (types from the callers).
package com.mbridge.msdk.foundation.same.net.callback2;

public class BaseRequestParams extends BaseRequest {
    public BaseRequestParams(android.content.Context a0) {
        super(a0);
    }
}
