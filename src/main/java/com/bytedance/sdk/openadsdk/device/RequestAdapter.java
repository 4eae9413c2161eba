/*
 * Adapts the net client's GetRequest to the log framework's NetRequest: the tag and parameters are
 * passed straight through, and createResponseHandler runs the request and wraps its HttpResponse
 * in a TemplateHelper.
 */
package com.bytedance.sdk.openadsdk.device;

import com.bytedance.sdk.component.log.core.net.NetRequest;
import com.bytedance.sdk.component.log.core.net.NetResponse;
import com.bytedance.sdk.component.cache.HttpResponse;
import com.bytedance.sdk.component.cache.download.GetRequest;

import strings.StringDecoder;

/**
 * 将 HttpResponse 转发给日志框架
 */
class RequestAdapter implements NetRequest {
    /**
     * Each adapter creates its own GetRequest when it is constructed, so one instance stands for
     * one request.
     */
    private final GetRequest client = com.bytedance.sdk.openadsdk.net.NetClientManager.getInstance().getClient().newGetRequest();

    public RequestAdapter() {
        client.setPriority(7);
        client.setName(StringDecoder.decodeString(""));
    }

    @Override
    public NetResponse createResponseHandler() {
        // Runs synchronously on the calling thread and blocks until the response arrives.
        HttpResponse httpResponse = client.execute();
        return new TemplateHelper(httpResponse);
    }

    @Override
    public void setTag(String tag) {
        client.setTag(tag);
    }

    @Override
    public void setParam(String key, String value) {
        client.setParam(key, value);
    }
}
