/*
 * Ends a request with a failure. It stores a FailureResult on the context, then reports the code,
 * message and throwable to each non-null callback waiting under the request's merge key. When a
 * merged group exists, every member is notified under the list's lock, the list is emptied and the
 * key is removed from the runtime's pending map, so a later request with the same key starts a new
 * group.
 */
package com.bytedance.sdk.component.request.stage;

import com.bytedance.sdk.component.request.ResponseCallback;
import com.bytedance.sdk.component.request.core.FailureResult;
import com.bytedance.sdk.component.request.core.RequestContext;

import java.util.List;
import java.util.Map;

import strings.StringDecoder;

public class ErrorStage extends Stage {
    private int code;
    private String message;
    private Throwable throwable;

    public ErrorStage(int code, String message, Throwable throwable) {
        this.code = code;
        this.message = message;
        this.throwable = throwable;
    }

    @Override
    public String getTag() {
        return StringDecoder.decodeString("");
    }

    @Override
    public void process(RequestContext context) {
        context.setResult(new FailureResult(code, message, throwable));
        String key = context.getMergeKey();
        Map<String, List<RequestContext>> map =
                context.getRuntime().getPendingRequests();
        List<RequestContext> contexts = map.get(key);
        // With no pending list under the merge key, only this context's own callback hears of the
        // failure.
        if (contexts == null) {
            notifyListeners(context);
        } else {
            // Takes the same list lock RequestMerger holds while appending, and then the map lock,
            // in the same order, so no request is added while the group is being notified and
            // cleared.
            synchronized (contexts) {
                for (RequestContext ctx : contexts) {
                    notifyListeners(ctx);
                }
                contexts.clear();
                synchronized (map) {
                    map.remove(key);
                }
            }
        }
    }

    private void notifyListeners(RequestContext context) {
        ResponseCallback callback = context.getCallback();
        if (callback != null)
            callback.onError(code, message, throwable);
    }
}
