// Stand-in for the Pangle SDK's express renderable (express-ad renderer interface): what the template view overrides.
package com.bytedance.sdk.component.adexpress.flow;

public interface ExpressRenderable<T> {
    T getRenderView();

    void render(ExpressStatusListener listener);

    int getRenderType();
}
