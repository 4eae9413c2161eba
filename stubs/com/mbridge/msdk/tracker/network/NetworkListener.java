// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.tracker.network;

public interface NetworkListener<T> {
    void onErrorResponse(com.mbridge.msdk.tracker.network.NetworkRequest<T> a0, com.mbridge.msdk.tracker.network.NetworkResponse<T> a1, com.mbridge.msdk.tracker.network.RawResponse a2);
    void onResponse(com.mbridge.msdk.tracker.network.NetworkRequest<T> a0, com.mbridge.msdk.tracker.network.NetworkResponse<T> a1, com.mbridge.msdk.tracker.network.RawResponse a2);
}
