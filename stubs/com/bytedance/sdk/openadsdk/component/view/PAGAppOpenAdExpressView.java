// Stand-in for the Pangle SDK's app-open express-ad view (a frame layout).
package com.bytedance.sdk.openadsdk.component.view;

import android.content.Context;
import android.widget.FrameLayout;

public class PAGAppOpenAdExpressView extends FrameLayout {
    public PAGAppOpenAdExpressView(Context context) {
        super(context);
    }
}
