// Stand-in for an ad SDK internal class (not in this source): an HTTP response (status, headers, body stream).
package com.anythink.expressad.foundation.network.retry;

import com.anythink.expressad.foundation.common.request.model.NameValuePair;

import java.io.InputStream;
import java.util.List;

public class HttpResponse {
    private final int statusCode;
    private final List<NameValuePair> headers;
    private final InputStream content;

    @SuppressWarnings("unchecked")
    public HttpResponse(int statusCode, List headers, InputStream content) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.content = content;
    }

    public HttpResponse(int statusCode, List headers) {
        this(statusCode, headers, null);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public List<NameValuePair> getHeaders() {
        return headers;
    }

    public InputStream getContent() {
        return content;
    }
}
