// Stand-in for an ad SDK internal class (not in this source): a request its callers send; no response parser.
package com.anythink.expressad.foundation.network.request;

import com.anythink.expressad.foundation.common.request.error.RequestError;
import com.anythink.expressad.foundation.network.retry.ErrorDetail;
import com.anythink.expressad.foundation.request.Listener;
import com.anythink.expressad.foundation.request.Request;
import com.anythink.expressad.foundation.request.Response2;

public class StreamTask extends Request<Object> {
    public StreamTask(int method, String url, String body, Listener listener) {
        super(method, url, listener);
    }

    @Override
    public Response2<Object> parseNetworkResponse(ErrorDetail networkResponse) {
        return Response2.error(new RequestError(8, networkResponse));
    }
}
