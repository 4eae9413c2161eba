// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.net;

public class ResponseHandler<T> {
    public void calcRequestTime(long a0) {
    }
    public void onError(com.mbridge.msdk.foundation.same.net.error.NetErrorInfo a0) {
    }
    public void onPreExecute() {
    }
    public void onSuccess(com.mbridge.msdk.foundation.same.net.ResponseParser<T> a0) {
    }
    public void saveRequestTime(int a0) {
    }
}
