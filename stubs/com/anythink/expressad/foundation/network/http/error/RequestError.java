// Stand-in for an ad SDK internal class (not in this source): the request failure.
package com.anythink.expressad.foundation.network.http.error;

import com.anythink.expressad.foundation.network.retry.ErrorDetail;

public class RequestError extends com.anythink.expressad.foundation.common.request.error.RequestError {
    public RequestError(int code, ErrorDetail detail) {
        super(code, detail);
    }
}
