// Stand-in for the ad SDK's interstitial ad: a load hands the listener to the SDK's own load callback, which reports no fill.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.PAGErrorCode;
import com.bytedance.sdk.openadsdk.apiImpl.rMN.InterstitialLoadCallback;

public abstract class PAGInterstitialAd {
    public static void loadAd(String adUnitId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        new InterstitialLoadCallback(listener).onError(PAGErrorCode.NO_FILL, null);
    }

    public abstract void setAdInteractionCallback(PAGInterstitialAdInteractionCallback callback);

    public abstract void show(Activity activity);
}
