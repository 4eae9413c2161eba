// Stand-in for the Pangle SDK's click action (click handling interface): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.deeplink;

public interface ClickAction {
    boolean tryOpenDeepLink();

    void setApiLevel(int p0);

    void setForceOpen(boolean p0);

    boolean tryOpenAppIntent();

    void handleClick();

    default void setAutoStart(boolean p0) {
    }

    default void execute() {
    }
}
