// Stand-in for the ad SDK's reward HTTP request (types from the callers): a request of the SDK's network queue.
package com.mbridge.msdk.newreward.function.network.http;

import com.mbridge.msdk.newreward.function.core.request.RequestCallback;

import java.util.Map;

import org.json.JSONObject;

public class RewardRequest extends com.mbridge.msdk.tracker.network.NetworkRequest<JSONObject> {
    public RewardRequest(int unitType, String unitId, String placementId, long timeout, String extra) {
    }

    public void addHeader(String name, String value) {
    }

    public void addHeaders(Map<String, String> headers) {
    }

    public void addParam(String key, String value) {
    }

    public void setSessionId(String sessionId) {
    }

    public void setListener(RequestCallback listener) {
    }

    public void setCompressType(int type) {
    }
}
