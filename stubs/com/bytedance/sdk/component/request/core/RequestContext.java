// Stand-in for the Pangle SDK's request pipeline context: what a stage reads and where it puts the next stage.
package com.bytedance.sdk.component.request.core;

import com.bytedance.sdk.component.request.RequestOptions;
import com.bytedance.sdk.component.request.ResponseCallback;
import com.bytedance.sdk.component.request.stage.Step;

public class RequestContext {
    public String getUrl() {
        return null;
    }

    public String getCacheKey() {
        return null;
    }

    public void setCacheKey(String cacheKey) {
    }

    public String getMergeKey() {
        return null;
    }

    public ResponseCallback getCallback() {
        return null;
    }

    public String getMethod() {
        return null;
    }

    public int getRetryCount() {
        return 0;
    }

    public Object getParams() {
        return null;
    }

    public int getTimeout() {
        return 0;
    }

    public RequestOptions getOptions() {
        return null;
    }

    public int getRequestType() {
        return 0;
    }

    public RequestRuntime getRuntime() {
        return null;
    }

    public boolean isSkipCache() {
        return false;
    }

    public void setCacheable(boolean cacheable) {
    }

    public void setDataLength(int length) {
    }

    public void setMimeType(String mimeType) {
    }

    public void setNextStage(Step stage) {
    }

    public void setResult(FailureResult result) {
    }
}
