// Stand-in for an ad SDK internal class (not in this source): a parsed response or its error.
package com.anythink.expressad.foundation.request;

import com.anythink.expressad.foundation.common.request.error.RequestError;
import com.anythink.expressad.foundation.network.retry.ErrorDetail;

public class Response2<T> {
    public final T data;
    public final ErrorDetail detail;
    public final RequestError error;

    private Response2(T result, ErrorDetail detail, RequestError error) {
        this.data = result;
        this.detail = detail;
        this.error = error;
    }

    public static <T> Response2<T> success(T result, ErrorDetail detail) {
        return new Response2<>(result, detail, null);
    }

    public static <T> Response2<T> error(RequestError error) {
        return new Response2<>(null, null, error);
    }
}
