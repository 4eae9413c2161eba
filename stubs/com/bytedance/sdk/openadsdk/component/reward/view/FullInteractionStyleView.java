// Stand-in for the Pangle SDK's full interaction style view (rewarded and full-screen ads class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.component.reward.view;

import android.view.View;
import android.widget.FrameLayout;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class FullInteractionStyleView {
    public FullInteractionStyleView(Object p0, Object p1) {
    }

    public FrameLayout getVideoContainer() {
        return null;
    }

    public void setDownloadListener(Object p0) {
    }

    public View getInteractionStyleRootView() {
        return null;
    }

    public void setIsMute(boolean p0) {
    }

    public void bind(AdModel p0, Object p1, Object p2, Object p3, Object p4) {
    }
}
