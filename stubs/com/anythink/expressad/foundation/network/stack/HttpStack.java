// Stand-in for an ad SDK internal class (not in this source): the HTTP stack its callers implement.
package com.anythink.expressad.foundation.network.stack;

import com.anythink.expressad.foundation.network.retry.HttpResponse;
import com.anythink.expressad.foundation.request.Request;

import java.io.IOException;

public interface HttpStack {
    HttpResponse performRequest(Request<?> request) throws IOException;
}
