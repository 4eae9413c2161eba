// Stand-in for the ad SDK's request base that the splash device parameters extend (types from the callers).
package com.mbridge.msdk.foundation.same.net.callback2;

public class ParamsBuilder extends BaseRequest {
    public ParamsBuilder(android.content.Context a0) {
        super(a0);
    }
}
