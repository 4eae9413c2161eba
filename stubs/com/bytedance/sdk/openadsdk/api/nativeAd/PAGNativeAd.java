// Stand-in for the ad SDK's native ad: a load ends in the listener's failure callback on the main thread (no fill).
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.PAGErrorCode;
import com.bytedance.sdk.openadsdk.utils.bYb;

import java.util.List;

public abstract class PAGNativeAd {
    public static void loadAd(String adUnitId, PAGNativeRequest request, final PAGNativeAdLoadListener listener) {
        if (listener == null) return;
        bYb.cfe(new Runnable() {
            @Override
            public void run() {
                listener.onError(PAGErrorCode.NO_FILL, null);
            }
        });
    }

    public abstract PAGNativeAdData getNativeAdData();

    public abstract void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                                    View dislikeView, PAGNativeAdInteractionListener listener);
}
