// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
