/*
 * Makes sure the request has a cache key before merging. When the key is empty, the runtime's key
 * generator computes it and supplies a stage. In every case RequestMerger is then set as the next
 * stage.
 */
package com.bytedance.sdk.component.request.stage;

import android.text.TextUtils;

import com.bytedance.sdk.component.request.CacheKeyGenerator;
import com.bytedance.sdk.component.request.core.RequestContext;

import strings.StringDecoder;

public class KeyGenerationStage extends Stage {

    @Override
    public String getTag() {
        return StringDecoder.decodeString("");
    }

    @Override
    public void process(RequestContext context) {
        //need to gen key
        if (TextUtils.isEmpty(context.getCacheKey())) {
            CacheKeyGenerator generator = context.getRuntime().getKeyGenerator();
            context.setCacheKey(generator.generateKey(context));
            context.setNextStage(generator.createStage(context));
        }
        context.setNextStage(new RequestMerger());
    }
}
