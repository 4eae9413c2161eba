// Stand-in for the Pangle SDK's playable ad model (ad model class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.model;

public class PlayableAdModel extends AdModel {
    public void setRewardIndex(int p0) {
    }

    public Object getRewardInfo() {
        return null;
    }
}
