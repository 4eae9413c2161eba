// Stand-in for the ad SDK's reward setting request callback (types from the callers).
package com.mbridge.msdk.newreward.function.core.request;

import com.mbridge.msdk.foundation.same.net.ResponseParser;
import com.mbridge.msdk.foundation.same.net.error.NetErrorInfo;
import com.mbridge.msdk.tracker.network.Response;

import org.json.JSONObject;

public interface NetworkCallback {
    void onError(NetErrorInfo error);
    void onFailed(Response<JSONObject> response, NetworkError error);
    void onResponse(JSONObject json, Response<JSONObject> response);
    void onSuccess(ResponseParser<JSONObject> parser);
}
