// Stand-in for the Pangle SDK's native express view (ad core class): an empty container; members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

import android.content.Context;
import android.widget.FrameLayout;
import com.bytedance.sdk.component.adexpress.flow.ExpressRenderInfo;
import com.bytedance.sdk.openadsdk.core.WebAdController;

public class NativeExpressView extends FrameLayout {
    public NativeExpressView(Context context) {
        super(context);
    }

    public static org.json.JSONObject cfe(android.view.View p0) {
        return null;
    }

    public WebAdController getJsObject() {
        return null;
    }

    public void render(ExpressRenderInfo renderInfo) {
    }

    public String getUgenTemplateErrorReason() {
        return null;
    }
}
