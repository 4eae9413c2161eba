// Stand-in for the Pangle SDK's request cache-key generator.
package com.bytedance.sdk.component.request;

import com.bytedance.sdk.component.request.core.RequestContext;
import com.bytedance.sdk.component.request.stage.Step;

public class CacheKeyGenerator {
    public String generateKey(RequestContext context) {
        return null;
    }

    public Step createStage(RequestContext context) {
        return null;
    }
}
