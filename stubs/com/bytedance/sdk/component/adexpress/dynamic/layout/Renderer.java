// Stand-in for the Pangle SDK's dynamic-layout renderer interface.
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import com.bytedance.sdk.component.adexpress.dynamic.listener.RenderListener;
import com.bytedance.sdk.component.adexpress.flow.RenderContext;

public interface Renderer {
    void setListener(RenderListener listener);

    void render(RenderContext renderContext);
}
