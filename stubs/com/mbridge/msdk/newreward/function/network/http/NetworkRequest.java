// Stand-in for the ad SDK's reward setting request (types from the callers): a request of the SDK's network queue.
package com.mbridge.msdk.newreward.function.network.http;

import com.mbridge.msdk.newreward.function.core.request.NetworkCallback;

import java.util.Map;

import org.json.JSONObject;

public class NetworkRequest extends com.mbridge.msdk.tracker.network.NetworkRequest<JSONObject> {
    public static final int TYPE_SETTING = 1;
    public static final int TYPE_UNIT_SETTING = 2;

    public NetworkRequest(String url) {
    }
    public void addHeader(String name, String value) {
    }
    public void setCallback(NetworkCallback callback) {
    }
    public void setHeaders(Map<String, String> headers) {
    }
    public void setParams(Map<String, String> params) {
    }
}
