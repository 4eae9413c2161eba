/*
 * Delivers a successful result to every callback waiting under the request's merge key, or only to
 * this context's callback when no group is pending. Each callback gets a result that ResultBuilder
 * builds from its own context, the shared result object, the listener's headers and the cached
 * flag. A served group is cleared and removed from the runtime's pending map, taking the list lock
 * and then the map lock as RequestMerger does.
 */
package com.bytedance.sdk.component.request.stage;

import com.bytedance.sdk.component.request.CallContext;
import com.bytedance.sdk.component.request.ResponseCallback;
import com.bytedance.sdk.component.request.core.RequestContext;
import com.bytedance.sdk.component.request.core.ResultBuilder;

import java.util.List;
import java.util.Map;

import strings.StringDecoder;

public class ResultDeliveryStage<T> extends Stage {
    private T result;
    private CallContext listener;
    /**
     * In the shown callers this carries ResponseDecodeStage's animated check for raw bytes and is
     * false for bitmaps.
     */
    private boolean cached;

    public ResultDeliveryStage(T result, CallContext listener, boolean cached) {
        this.result = result;
        this.listener = listener;
        this.cached = cached;
    }

    @Override
    public String getTag() {
        return StringDecoder.decodeString("");
    }

    @Override
    public void process(RequestContext context) {
        String key = context.getMergeKey();
        Map<String, List<RequestContext>> map = context.getRuntime().getPendingRequests();
        List<RequestContext> requests = map.get(key);
        if (requests == null) {
            deliver(context);
        } else {
            synchronized (requests) {
                for (RequestContext ctx : requests) {
                    deliver(ctx);
                }
                requests.clear();
                synchronized (map) {
                    map.remove(key);
                }
            }
        }
    }

    /**
     * Headers are null whenever no network response came with the result, as with cache hits,
     * which pass no listener.
     */
    private Map<String, String> getHeaders() {
        Map<String, String> headers = null;
        if (listener != null)
            headers = listener.getHeaders();
        return headers;
    }

    private void deliver(RequestContext ctx) {
        ResponseCallback callback = ctx.getCallback();
        if (callback != null)
            callback.onSuccess(new ResultBuilder().build(ctx, result, getHeaders(), cached));
    }
}
