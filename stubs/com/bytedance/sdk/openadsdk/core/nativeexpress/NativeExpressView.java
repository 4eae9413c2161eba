// Stand-in for the Pangle SDK's native express view (ad core class): an empty container; members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressView extends FrameLayout {
    public NativeExpressView(Context context) {
        super(context);
    }

    public String getUgenTemplateErrorReason() {
        return null;
    }
}
