// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.advanced.view;

public class ATNativeAdvancedView extends android.widget.FrameLayout {
    public ATNativeAdvancedView(android.content.Context a0) {
        super(a0);
    }
    public void clearResState() {
    }
    public void clearResStateAndRemoveClose() {
    }
    public void destroy() {
    }
    public ATNativeAdvancedWebview getAdvancedNativeWebview() {
        return null;
    }
    public boolean isH5Ready() {
        return false;
    }
    public void resetLoadState() {
    }
    public void setAdvancedNativeJSBridgeImpl(com.anythink.expressad.advanced.js.NativeAdvancedJSBridgeImpl a0) {
    }
    public void setAdvancedNativeWebview(com.anythink.expressad.advanced.view.ATNativeAdvancedWebview a0) {
    }
    public void setEndCardReady(boolean a0) {
    }
    public void setH5Ready(boolean a0) {
    }
    public void setVideoReady(boolean a0) {
    }
}
