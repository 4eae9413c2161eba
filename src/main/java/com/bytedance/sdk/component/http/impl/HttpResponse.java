/*
 * Carries the outcome of one HTTP call: a status code, a body of type T, a message and an optional
 * header map, all read back through the CallContext getters.
 */
package com.bytedance.sdk.component.http.impl;

import com.bytedance.sdk.component.http.CallContext;
import com.bytedance.sdk.component.http.MethodHandler;

import java.util.Map;

public class HttpResponse<T> implements CallContext {
    private int statusCode;
    private T body;
    private String message;
    /**
     * Left null by the three-argument constructor, so callers of getHeaders must handle a null
     * map.
     */
    public Map<String, String> headers;

    /**
     * Neither constructor sets this, so it stays null until setRequest is called.
     */
    private MethodHandler request;

    public HttpResponse(int statusCode, T body, String message) {
        this.statusCode = statusCode;
        this.body = body;
        this.message = message;
    }

    public HttpResponse(int statusCode, T body, String message, Map<String, String> headers) {
        this(statusCode, body, message);
        this.headers = headers;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public MethodHandler getRequest() {
        return request;
    }

    public void setRequest(MethodHandler request) {
        this.request = request;
    }

    @Override
    public T getBody() {
        return body;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }
}
