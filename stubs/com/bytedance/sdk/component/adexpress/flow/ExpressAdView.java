// Stand-in for the Pangle SDK's express ad view (express-ad renderer interface): what the express view overrides.
package com.bytedance.sdk.component.adexpress.flow;

import android.view.View;

public interface ExpressAdView {
    View getView();

    int getType();

    void render(ExpressRenderInfo renderInfo);

    void setCallback(ExpressStatusListener callback);
}
