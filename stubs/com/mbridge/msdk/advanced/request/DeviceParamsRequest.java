// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.advanced.request;

public class DeviceParamsRequest {
    public DeviceParamsRequest(android.content.Context a0) {
    }
    public DeviceParamsRequest() {
    }
    public <T> T choiceV3OrV5BySetting(int a0, com.mbridge.msdk.foundation.same.net.callback2.RequestParams a1, com.mbridge.msdk.advanced.request.RequestCallback a2, java.lang.String a3, java.lang.Object a4) {
        return null;
    }
}
