/*
 * Groups requests that share a merge key in the runtime's pending map so only one of them does the
 * work. The first context in a group goes on to DecodeDispatchStage, and later ones are only
 * queued. ResultDeliveryStage or ErrorStage later notifies the whole group and removes it.
 */
package com.bytedance.sdk.component.request.stage;

import com.bytedance.sdk.component.request.core.RequestContext;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import strings.StringDecoder;

public class RequestMerger extends Stage {

    @Override
    public String getTag() {
        return StringDecoder.decodeString("");
    }

    @Override
    public void process(RequestContext context) {
        String key = context.getMergeKey();
        Map<String, List<RequestContext>> collection = context.getRuntime().getPendingRequests();
        List<RequestContext> contexts;
        // Get-or-create runs under the map lock so two concurrent first requests cannot each
        // install their own list.
        synchronized (collection) {
            contexts = collection.get(key);
            if (contexts == null)
                collection.put(key, contexts = new LinkedList<>());
        }
        // The lock order, list first and then map, matches ErrorStage and ResultDeliveryStage,
        // which take the same two locks in that order when they finish a group.
        synchronized (contexts) {
            contexts.add(context);
            synchronized (collection) {
                collection.put(key, contexts);
            }
            // 同一 key 的请求合并，仅首个请求继续后续阶段
            if (contexts.size() <= 1)
                context.setNextStage(new DecodeDispatchStage());
        }
    }
}
