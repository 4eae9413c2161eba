// Stand-in for the ad SDK's reward request error (types from the callers): holds the type, code and message it is given.
package com.mbridge.msdk.newreward.function.core.request;

public class RequestError {
    private int type;
    private int code;
    private String message;

    public RequestError(int type, String message) {
        this.type = type;
        this.message = message;
    }
    public RequestError(int type) {
        this.type = type;
    }
    public RequestError() {
    }
    public int getCode() {
        return code;
    }
    public com.mbridge.msdk.tracker.network.Response getDetail() {
        return null;
    }
    public int getErrorCode() {
        return code;
    }
    public String getErrorMessage() {
        return message;
    }
    public String getMessage() {
        return message;
    }
    public String getRequestId() {
        return null;
    }
    public com.mbridge.msdk.tracker.network.Response getResponse() {
        return null;
    }
    public String getSessionId() {
        return null;
    }
    public int getType() {
        return type;
    }
    public void setCode(int code) {
        this.code = code;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public void setResponseBody(java.lang.String a0) {
    }
}
