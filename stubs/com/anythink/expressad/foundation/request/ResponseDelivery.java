// Stand-in for an ad SDK internal class (not in this source): the response delivery its callers implement.
package com.anythink.expressad.foundation.request;

import com.anythink.expressad.foundation.common.request.error.RequestError;

public interface ResponseDelivery {
    void postStart(Request<?> request);

    void postProgress(Request<?> request, long time, long total);

    void postError(Request<?> request, RequestError error);

    void postResponse(Request<?> request, Response2<?> response);

    void postFinish(Request<?> request);

    void postRetry(Request<?> request);

    void postSkip(Request<?> request);

    void postDiscard(Request<?> request);

    default void postCancel(Request<?> request) {
    }
}
