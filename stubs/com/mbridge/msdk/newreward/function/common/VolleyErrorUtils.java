// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic (types from the callers).
package com.mbridge.msdk.newreward.function.common;

import com.mbridge.msdk.newreward.function.core.request.RequestError;

public class VolleyErrorUtils {
    public static RequestError parseVolleyError(com.mbridge.msdk.tracker.network.NetworkError error) {
        return new RequestError();
    }
}
