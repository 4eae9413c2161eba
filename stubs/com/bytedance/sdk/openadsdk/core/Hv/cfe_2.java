// Stand-in for an obfuscated class of the Pangle SDK's video ad model: its click-progress report keeps nothing.
package com.bytedance.sdk.openadsdk.core.Hv;

public class cfe_2 {
    public void JHs(String tag) {
    }
}
