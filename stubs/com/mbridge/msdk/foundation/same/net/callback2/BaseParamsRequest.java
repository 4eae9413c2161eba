// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.net.callback2;

public class BaseParamsRequest {
    public android.content.Context mContext;
    public BaseParamsRequest(android.content.Context a0) {
    }
    public BaseParamsRequest() {
    }
    public void addExtraParams(java.lang.String a0, com.mbridge.msdk.foundation.same.net.callback2.RequestParams a1) {
    }
}
