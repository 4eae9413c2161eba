// Stand-in for the Pangle SDK's click callback (template engine (UGen) class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.ugen.listener;

public class ClickCallback {
    public void onClick() {
    }

    public String getKey() {
        return null;
    }
}
