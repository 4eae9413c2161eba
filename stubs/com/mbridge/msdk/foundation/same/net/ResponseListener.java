// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.net;

public class ResponseListener<T> {
    public java.lang.String placementId;
    public java.lang.String unitId;
    public void calcRequestTime(long a0) {
    }
    public void onError(com.mbridge.msdk.foundation.same.net.error.NetErrorInfo a0) {
    }
    public void onFailed(com.mbridge.msdk.tracker.network.Response<T> a0, com.mbridge.msdk.newreward.function.core.request.NetworkError a1) {
    }
    public void onPreExecute() {
    }
    public void onResponse(org.json.JSONObject a0, com.mbridge.msdk.tracker.network.Response<T> a1) {
    }
    public void onSuccess(com.mbridge.msdk.foundation.same.net.ResponseParser<T> a0) {
    }
    public void saveRequestTime(int a0) {
    }
    public void setPlacementId(java.lang.String a0) {
    }
    public void setUnitId(java.lang.String a0) {
    }
}
