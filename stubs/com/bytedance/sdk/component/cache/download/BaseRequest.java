// Stand-in for the Pangle SDK's download-cache request base: URL, headers and the engine its calls run on.
package com.bytedance.sdk.component.cache.download;

import com.bytedance.sdk.component.cache.HttpResponse;
import com.bytedance.sdk.component.cache.callback.ResultCallback;
import com.bytedance.sdk.component.net.http.BaseEngine;
import com.bytedance.sdk.component.net.http.Request;

public abstract class BaseRequest {
    public BaseEngine BaseRequest;
    public String url;
    public String userAgent;
    public int timeout;
    public boolean cancelled;

    public BaseRequest(BaseEngine client) {
        this.BaseRequest = client;
    }

    public abstract HttpResponse execute();

    public abstract void execute(ResultCallback callback);

    public void applyHeaders(Request.Builder builder) {
    }

    public void putHeader(String name, String value) {
    }

    public String getRequestId() {
        return null;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setPriority(int priority) {
    }

    public void setName(String name) {
    }

    public void setTag(String tag) {
    }

    public void setParam(String key, String value) {
    }
}
