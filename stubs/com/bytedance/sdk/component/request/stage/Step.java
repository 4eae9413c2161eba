// Stand-in for the Pangle SDK's request pipeline step (one stage of an image/data request).
package com.bytedance.sdk.component.request.stage;

import com.bytedance.sdk.component.request.core.RequestContext;

public interface Step {
    String getTag();

    void process(RequestContext context);
}
