// Stand-in for the ad SDK's native ad controller (not in the sources): a load reports no fill to the callback it was made with.
package com.mbridge.msdk.mbnative.controller;

public class NativeController {
    public static final String NO_FILL = "no fill";

    private com.mbridge.msdk.mbnative.callback.NativeAdCallback callback;

    public NativeController(com.mbridge.msdk.mbnative.callback.NativeAdCallback callback, com.mbridge.msdk.out.NativeListener.NativeTrackingListener a1, java.util.Map a2, android.content.Context a3) {
        this.callback = callback;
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
        if (callback != null) {
            callback.onAdLoadError(NO_FILL);
        }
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
