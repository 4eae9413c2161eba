// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.common.request.error;

public class RequestError {
    public int code;
    public com.anythink.expressad.foundation.network.retry.ErrorDetail detail;
    public RequestError(int a0, java.lang.Object a1) {
    }
    public RequestError() {
    }
}
