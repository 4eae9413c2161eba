// Stand-in for the Pangle SDK's download-cache HTTP response: holds what the request puts in it.
package com.bytedance.sdk.component.cache;

import java.io.File;

public class HttpResponse {
    private final boolean success;
    private final int statusCode;
    private final String message;
    private final String body;

    public HttpResponse(boolean success, int statusCode, String message, Object headers, String body, long startTime, long endTime) {
        this.success = success;
        this.statusCode = statusCode;
        this.message = message;
        this.body = body;
    }

    public boolean isSuccessful() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public String body() {
        return body;
    }

    public String getBody() {
        return body;
    }

    public int getCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public File getFile() {
        return null;
    }

    public void setRawBody(byte[] rawBody) {
    }

    public void setNetworkInfo(Object networkInfo) {
    }
}
