// Stand-in for the Pangle SDK's reward overlay (rewarded and full-screen ads class): no views of its own.
package com.bytedance.sdk.openadsdk.component.reward.view;

import android.view.View;

public class RewardOverlay {
    public void setBottomBarVisibility(int visibility) {
    }

    public void setBackgroundVisibility(int visibility) {
    }

    public void setMaskVisibility(int visibility) {
    }

    public View getBottomBar() {
        return null;
    }

    public View getContentView() {
        return null;
    }
}
