// Stand-in for the Pangle SDK's express-ad render result listener.
package com.bytedance.sdk.component.adexpress.flow;

public interface ResultListener {
    void onSuccess(ExpressRenderable renderer, ExpressRenderInfo renderInfo);

    void onError(int code);
}
