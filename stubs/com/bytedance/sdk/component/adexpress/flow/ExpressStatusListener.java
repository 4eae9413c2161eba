// Stand-in for the Pangle SDK's express render status listener (express-ad renderer interface).
package com.bytedance.sdk.component.adexpress.flow;

import android.view.View;

public interface ExpressStatusListener {
    void onSuccess(View view, ExpressRenderInfo renderInfo);

    void onFail(int errorId, String msg);

    default void onRenderSuccess(View view, ExpressRenderInfo renderInfo) {
        onSuccess(view, renderInfo);
    }

    default void onRenderFail(int errorId, String msg) {
        onFail(errorId, msg);
    }

    default void onStatus(int errorId, String msg) {
        onFail(errorId, msg);
    }
}
