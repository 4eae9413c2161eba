// Stand-in for an ad SDK internal class (not in this source): the network its callers implement.
package com.anythink.expressad.foundation.request;

import com.anythink.expressad.foundation.common.request.error.RequestError;
import com.anythink.expressad.foundation.network.retry.ErrorDetail;

public interface Network2 {
    ErrorDetail performRequest(Request<?> request) throws RequestError;
}
