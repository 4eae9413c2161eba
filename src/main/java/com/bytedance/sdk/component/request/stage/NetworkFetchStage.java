/*
 * Downloads the resource with the runtime's HTTP client, using a request built from the context's
 * method, retry count, params and timeout, and marks the context as not cacheable. A 200 response
 * sends the body bytes to ResponseDecodeStage and also stores them. When memory caching is on they
 * go synchronously into the options' disk cache. When disk caching is on they go into the memory
 * cache on the runtime executor. Any other status, or any exception thrown while fetching, ends in
 * an ErrorStage.
 */
package com.bytedance.sdk.component.request.stage;

import com.bytedance.sdk.component.request.CallContext;
import com.bytedance.sdk.component.request.HttpClient;
import com.bytedance.sdk.component.request.MemoryCache;
import com.bytedance.sdk.component.request.RequestOptions;
import com.bytedance.sdk.component.request.core.RequestContext;
import com.bytedance.sdk.component.request.core.RequestRuntime;
import com.bytedance.sdk.component.request.net.NetworkRequest;

import strings.StringDecoder;

/**
 * 网络下载阶段
 */
public class NetworkFetchStage extends Stage {

    @Override
    public String getTag() {
        return StringDecoder.decodeString("");
    }

    @Override
    public void process(RequestContext context) {
        RequestRuntime runtime = context.getRuntime();
        HttpClient httpClient = runtime.getHttpClient();
        context.setCacheable(false);
        try {
            NetworkRequest request = new NetworkRequest(
                    context.getMethod(), context.getRetryCount(), context.getParams(),
                    context.getTimeout());
            CallContext response = httpClient.execute(request);
            int statusCode = response.getStatusCode();
            context.setMimeType(response.getMimeType());
            if (response.getStatusCode() == 200) {
                // The body is cast to bytes, so a 200 response whose body has another type throws
                // a ClassCastException, which is caught below and reported as 1004.
                byte[] data = (byte[]) response.getBody();
                // Passing the response as listener marks the bytes as fresh from the network:
                // ResponseDecodeStage and BitmapDecodeStage then report errors instead of
                // refetching, and ResultDeliveryStage reads its headers.
                context.setNextStage(new ResponseDecodeStage(data, response));
                String url = context.getUrl();
                RequestOptions options = context.getOptions();
                if (options.isMemoryCache()) {
                    runtime.getDiskCache(context.getOptions()).put(url, data);
                }
                // The memory cache write runs on the executor, off this thread, so it may finish
                // after the result has already been delivered.
                runtime.getExecutor().submit(new Runnable() {
                    @Override
                    public void run() {
                        if (options.isDiskCache()) {
                            MemoryCache memoryCache = runtime.getMemoryCache(context.getOptions());
                            memoryCache.put(url, data);
                        }
                    }
                });

            } else {
                // The runtime is told of the failure before reporting, and the HTTP status itself
                // becomes the error code, so a 404 response is reported as 404.
                runtime.onFailure();
                String.valueOf(response);
                Object body = response.getBody();
                Throwable throwable = null;
                // A Throwable body is passed on as the cause; any other body leaves the cause
                // null.
                if (body instanceof Throwable) {
                    throwable = (Throwable) body;
                }
                reportError(statusCode, response.getMessage(), throwable, context);
            }
        } catch (Throwable e) {
            reportError(1004, StringDecoder.decodeString(""), e, context);
        }
    }

    private void reportError(int errorCode, String message, Throwable throwable, RequestContext context) {
        context.setNextStage(new ErrorStage(errorCode, message, throwable));
    }
}
