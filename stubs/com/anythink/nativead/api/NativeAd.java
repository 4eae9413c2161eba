// Stand-in for the ad SDK's loaded native ad (never handed out: loads end in no fill).
package com.anythink.nativead.api;

import android.view.View;

public class NativeAd {

    public ATNativeMaterial getAdMaterial() {
        return null;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
    }

    public void prepare(ATNativeAdView view, ATNativePrepareInfo prepareInfo) {
    }

    public void destory() {
    }
}
