// Stand-in for an obfuscated class of the Pangle SDK's rewarded and full-screen ads: members its callers use, no logic.
package com.bytedance.sdk.openadsdk.component.reward.playable;

public class VP {
    public boolean get() {
        return false;
    }

    public void set(boolean p0) {
    }
}
