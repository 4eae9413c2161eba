// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.component.reward.playable;

public class VP {
    public boolean get() {
        return false;
    }

    public void set(boolean p0) {
    }
}
