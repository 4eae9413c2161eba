/*
 * Chooses the first cache stage from the request options: memory caching takes priority and leads
 * to CacheLookupStage, otherwise disk caching leads to DataCacheStage. Null options, or neither
 * flag set, send the request straight to NetworkFetchStage.
 */
package com.bytedance.sdk.component.request.stage;

import com.bytedance.sdk.component.request.RequestOptions;
import com.bytedance.sdk.component.request.core.RequestContext;

import strings.StringDecoder;

public class DecodeDispatchStage extends Stage {
    @Override
    public String getTag() {
        return StringDecoder.decodeString("");
    }

    @Override
    public void process(RequestContext context) {
        RequestOptions options = context.getOptions();
        if (options != null) {
            if (options.isMemoryCache()) {
                context.setNextStage(new CacheLookupStage());
                return;
            } else if (options.isDiskCache()) {
                context.setNextStage(new DataCacheStage());
                return;
            }
        }
        //default fetch from network
        context.setNextStage(new NetworkFetchStage());
    }
}
