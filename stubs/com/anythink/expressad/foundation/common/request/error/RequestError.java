// Stand-in for an ad SDK internal class (not in this source): the request failure its callers throw and read.
package com.anythink.expressad.foundation.common.request.error;

import com.anythink.expressad.foundation.network.retry.ErrorDetail;

public class RequestError extends Exception {
    public int code;
    public ErrorDetail detail;

    public RequestError(int code, ErrorDetail detail) {
        this.code = code;
        this.detail = detail;
    }
}
