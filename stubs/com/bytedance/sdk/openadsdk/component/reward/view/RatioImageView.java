// Stand-in for the Pangle SDK's ratio image view (rewarded and full-screen ads class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.component.reward.view;

public class RatioImageView {
    public RatioImageView(Object p0) {
    }

    public void setLayoutParams(Object p0) {
    }

    public void setRatio(int p0) {
    }

    public void setRatio(float p0) {
    }

    public void setId(int p0) {
    }
}
