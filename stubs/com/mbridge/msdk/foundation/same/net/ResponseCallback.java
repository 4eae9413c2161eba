// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.net;

public class ResponseCallback<T> {
    public void onError(com.mbridge.msdk.foundation.same.net.error.NetErrorInfo a0) {
    }
    public void onSuccess(com.mbridge.msdk.foundation.same.net.ResponseParser<T> a0) {
    }
    public void setUnitId(java.lang.String a0) {
    }
}
