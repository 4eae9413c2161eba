/*
 * Reads raw bytes for the request URL from the options' disk cache; a hit goes to
 * ResponseDecodeStage with no response listener, and a miss falls through to DataCacheStage.
 */
package com.bytedance.sdk.component.request.stage;

import com.bytedance.sdk.component.request.core.RequestContext;

import strings.StringDecoder;

public class DiskCacheStage extends Stage {
    @Override
    public String getTag() {
        return StringDecoder.decodeString("");
    }

    @Override
    public void process(RequestContext context) {
        byte[] bytes;
        bytes = context.getRuntime().getDiskCache(context.getOptions()).get(context.getUrl());
        if (bytes == null) {
            context.setNextStage(new DataCacheStage());
            return;
        }
        context.setNextStage(new ResponseDecodeStage(bytes, null));
    }
}
