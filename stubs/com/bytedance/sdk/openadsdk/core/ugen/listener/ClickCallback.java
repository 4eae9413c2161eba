// Stand-in for the Pangle SDK's click callback (template engine (UGen) class): the touch handler's action callback, answered by its key and click.
package com.bytedance.sdk.openadsdk.core.ugen.listener;

public class ClickCallback extends UgenActionCallback {
    public void onClick() {
    }

    public String getKey() {
        return null;
    }

    @Override
    public Object getActionState() {
        return getKey();
    }

    @Override
    public void onAction() {
        onClick();
    }
}
