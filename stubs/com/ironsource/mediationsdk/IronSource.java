// Stand-in for the IronSource SDK's public API: init reports success, the interstitial calls hand on to the SDK's
// interstitial manager and listener wrapper.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.environment.ContextProvider;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.utils.ErrorBuilder;

public final class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER, NATIVE_AD }

    private IronSource() {
    }

    public static void init(Activity activity, String appKey) {
        ContextProvider.getInstance().updateActivity(activity);
        W.a().a(appKey);
    }

    public static void onResume(Activity activity) {
        ContextProvider.getInstance().onResume(activity);
    }

    public static void onPause(Activity activity) {
        ContextProvider.getInstance().onPause(activity);
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        F.a().a(listener);
    }

    public static void loadInterstitial() {
        W.a().b();
    }

    public static boolean isInterstitialReady() {
        return W.a().c();
    }

    // No server: no interstitial is ever ready, so a show ends in the listener's show-failed callback (no ads to show)
    public static void showInterstitial(String placementName) {
        F.a().b(ErrorBuilder.buildNoAdsToShowError(AD_UNIT.INTERSTITIAL.toString()));
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    // No server: a banner load ends in the listener's failure callback (no fill)
    public static void loadBanner(IronSourceBannerLayout banner) {
        if (banner.bannerListener != null) {
            banner.bannerListener.onBannerAdLoadFailed(new IronSourceError(606, "No fill"));
        }
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.removeAllViews();
    }
}
