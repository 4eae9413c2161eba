// Stand-in for the ad SDK's advanced-native request parameter builder (not in this source): an empty parameter set.
package com.mbridge.msdk.advanced.request;

public class RequestParamsBuilder {
    public static com.mbridge.msdk.foundation.same.net.callback2.RequestParams buildRequestParams(android.content.Context a0, com.mbridge.msdk.out.MBridgeIds a1, com.mbridge.msdk.advanced.request.RequestInfo a2) {
        return new com.mbridge.msdk.foundation.same.net.callback2.RequestParams();
    }
}
