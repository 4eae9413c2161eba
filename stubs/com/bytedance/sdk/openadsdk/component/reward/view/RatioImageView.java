// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
