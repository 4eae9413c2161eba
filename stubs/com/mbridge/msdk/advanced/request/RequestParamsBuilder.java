// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.advanced.request;

public class RequestParamsBuilder {
    public static <T> T buildRequestParams(android.content.Context a0, com.mbridge.msdk.out.MBridgeIds a1, com.mbridge.msdk.advanced.request.RequestInfo a2) {
        return null;
    }
}
