// Stand-in for the ad SDK's advanced-native request sender (not in this source): no server, so a request ends in the callback's onRequestFailed (no fill).
package com.mbridge.msdk.advanced.request;

public class DeviceParamsRequest {
    public DeviceParamsRequest(android.content.Context a0) {
    }
    public DeviceParamsRequest() {
    }
    public void choiceV3OrV5BySetting(int a0, com.mbridge.msdk.foundation.same.net.callback2.RequestParams a1, com.mbridge.msdk.advanced.request.RequestCallback a2, java.lang.String a3, java.lang.Object a4) {
        a2.onRequestFailed(com.mbridge.msdk.foundation.same.net.callback2.BaseRequest.NO_FILL, com.mbridge.msdk.foundation.same.net.hosts.ErrorMessages.toErrorMessage(new com.mbridge.msdk.foundation.same.net.error.NetErrorInfo(com.mbridge.msdk.foundation.same.net.callback2.BaseRequest.NO_FILL, null, null)));
    }
}
