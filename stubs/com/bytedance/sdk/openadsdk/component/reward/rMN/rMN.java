// Stand-in for an obfuscated class of the Pangle SDK's rewarded and full-screen ads (a button part): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.component.reward.rMN;

public class rMN {
    public void VuF() {
    }
}
