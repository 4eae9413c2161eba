// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
