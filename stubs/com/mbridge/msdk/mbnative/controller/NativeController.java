// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.mbnative.controller;

public class NativeController {
    public NativeController(com.mbridge.msdk.mbnative.callback.NativeAdCallback a0, com.mbridge.msdk.out.NativeListener.NativeTrackingListener a1, java.util.Map a2, android.content.Context a3) {
    }
    public NativeController() {
    }
    public <T> T getExtraInfo() {
        return null;
    }
    public <T> T getRequestId() {
        return null;
    }
    public void load(int a0, java.lang.String a1) {
    }
    public void registerView(com.mbridge.msdk.out.Campaign a0, android.view.View a1) {
    }
    public void registerViewList(com.mbridge.msdk.out.Campaign a0, android.view.View a1, java.util.List a2) {
    }
    public void release() {
    }
    public void unregisterView(com.mbridge.msdk.out.Campaign a0, android.view.View a1) {
    }
    public void unregisterViewList(com.mbridge.msdk.out.Campaign a0, android.view.View a1, java.util.List a2) {
    }
}
