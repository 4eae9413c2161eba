// Stand-in for an ad SDK internal class (not in this source): the request listener its callers implement.
package com.anythink.expressad.foundation.request;

import com.anythink.expressad.foundation.common.request.error.RequestError;

public interface Listener<T> {
    void onStart();

    void onProgress(long progress, long total);

    void onError(RequestError error);

    void onResponse(Response2<T> response);

    void onFinish();

    void onRetry();

    void onPause();

    void onResume();
}
