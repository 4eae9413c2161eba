// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.core.request;

public class RequestError {
    public RequestError(int a0, java.lang.String a1) {
    }
    public RequestError(int a0) {
    }
    public RequestError() {
    }
    public <T> T getCode() {
        return null;
    }
    public <T> T getDetail() {
        return null;
    }
    public <T> T getErrorCode() {
        return null;
    }
    public <T> T getErrorMessage() {
        return null;
    }
    public <T> T getMessage() {
        return null;
    }
    public <T> T getRequestId() {
        return null;
    }
    public com.mbridge.msdk.tracker.network.Response getResponse() {
        return null;
    }
    public <T> T getSessionId() {
        return null;
    }
    public int getType() {
        return 0;
    }
    public void setCode(int a0) {
    }
    public void setMessage(java.lang.String a0) {
    }
    public void setResponseBody(java.lang.String a0) {
    }
}
