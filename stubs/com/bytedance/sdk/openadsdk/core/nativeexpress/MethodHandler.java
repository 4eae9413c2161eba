// Stand-in for the Pangle SDK's method handler (native express ads class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import com.bytedance.sdk.openadsdk.component.view.PAGAppOpenAdExpressView;
import com.bytedance.sdk.openadsdk.core.click.TouchClickListener;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import java.util.HashMap;

public class MethodHandler {
    public MethodHandler(Activity p0, AdModel p1, String p2, int p3) {
    }

    public void dispatchClick(View p0, float p1, float p2, float p3, float p4, SparseArray<TouchClickListener.TouchInfo> p5, boolean p6) {
    }

    public void setExtraParams(HashMap<String, Object> p0) {
    }

    public void setAdView(PAGAppOpenAdExpressView p0) {
    }
}
