// Stand-in for an ad SDK internal class (not in this source): a network response (status, body, headers).
package com.anythink.expressad.foundation.network.retry;

import com.anythink.expressad.foundation.common.request.model.NameValuePair;

import java.util.List;

public class ErrorDetail {
    public final int code;
    public final byte[] data;
    public final List<NameValuePair> headers;

    public ErrorDetail(int code, byte[] data, List<NameValuePair> headers) {
        this.code = code;
        this.data = data;
        this.headers = headers;
    }
}
