// Stand-in for the Pangle SDK's ugen action callback (template engine (UGen) class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.ugen.listener;

public class UgenActionCallback {
    public Object getActionState() {
        return null;
    }

    public void onAction() {
    }
}
