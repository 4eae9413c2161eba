// Stand-in for the ad SDK's banner ad: a load hands the listener to the SDK's own load callback, which reports no fill.
package com.bytedance.sdk.openadsdk.api.banner;

import android.view.View;

import com.bytedance.sdk.openadsdk.api.PAGErrorCode;
import com.bytedance.sdk.openadsdk.apiImpl.cfe.BannerLoadCallback;

public abstract class PAGBannerAd {
    public static void loadAd(String adUnitId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        new BannerLoadCallback(listener).onError(PAGErrorCode.NO_FILL, null);
    }

    public abstract void setAdInteractionListener(PAGBannerAdInteractionListener listener);

    public abstract View getBannerView();

    public abstract void destroy();
}
