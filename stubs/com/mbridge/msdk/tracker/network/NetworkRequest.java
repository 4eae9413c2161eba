// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic (types from the callers).
package com.mbridge.msdk.tracker.network;

public class NetworkRequest<T> {
    public NetworkRequest(int a0, java.lang.String a1, int a2, java.lang.String a3) {
    }
    public NetworkRequest() {
    }
    public NetworkRequest(int a0, java.lang.String a1) {
    }
    public NetworkRequest(int a0, java.lang.String a1, int a2) {
    }
    public void addParameter(java.lang.String a0, java.lang.String a1) {
    }
    public void deliverResponse(T a0) {
    }
    public NetworkResponse.ErrorCallback getErrorListenerValue() {
        return null;
    }
    public java.util.Map<java.lang.String, java.lang.String> getHeaders() {
        return null;
    }
    public java.util.Map<java.lang.String, java.lang.String> getParams() {
        return null;
    }
    public com.mbridge.msdk.tracker.network.RetryPolicy getRetryPolicy() {
        return null;
    }
    public void onErrorResponse(com.mbridge.msdk.tracker.network.NetworkError a0) {
    }
    public void onResponse(java.lang.Object a0) {
    }
    public com.mbridge.msdk.tracker.network.NetworkResponse<T> parseNetworkResponse(com.mbridge.msdk.tracker.network.RawResponse a0) {
        return null;
    }
    public void setRequestCallback(java.lang.Object a0) {
    }
    public void setRetryEnabled(boolean a0) {
    }
    public void setShouldCache(boolean a0) {
    }
    public void setLogEnabled(boolean a0) {
    }
    public void setPriority(java.lang.String a0) {
    }
    public void setSuccessListener(NetworkResponse.SuccessCallback a0) {
    }
    public void setRetryConnectionErrors(boolean a0) {
    }
    public void setRetryServerErrors(boolean a0) {
    }
    public boolean shouldCache() {
        return false;
    }
    public interface ErrorListener extends NetworkResponse.ErrorCallback {
    }
    public static class Priority {
        public static java.lang.String HIGH;
        public static java.lang.String NORMAL;
    }
    public byte[] getBody() {
        return null;
    }
    public void setRequestMode(int a0) {
    }
}
