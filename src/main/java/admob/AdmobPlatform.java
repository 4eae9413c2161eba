/*
 * Fits the AdMob SDK to the shared platform contract. init starts MobileAds with the Application.
 * Each show method creates a new ad object per request and loads it with the activity, the slot
 * config and the callback.
 */
package admob;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.telvatro.phoneclean.core.ad.abs.AbsAdPlatform;
import com.telvatro.phoneclean.core.ad.impl.adtype.in.admob.AdmobNativeInterstitialAd;
import com.telvatro.phoneclean.core.ad.impl.callback.AdInnerCallback;

import adconfig.AdConfig;
import admob.interstitial.AdmobInterstitialAdapter;
import app.ads.AdmobBannerAd;

// The AdMob platform: starts the SDK and hands each slot to its AdMob ad, as the other platforms do
public final class AdmobPlatform extends AbsAdPlatform {

    @Override
    public void init(Application app) {
        MobileAds.initialize(app);
    }

    @Override
    public void showSplash(Activity activity, AdConfig config, AdInnerCallback callback) {
        // The splash slot is served by AdmobBannerAd here. A new instance per call means no ad
        // state is kept in this class between requests.
        new AdmobBannerAd().load(activity, config, callback);
    }

    @Override
    public void showInterstitial(Activity activity, AdConfig config, AdInnerCallback callback) {
        new AdmobInterstitialAdapter().load(activity, config, callback);
    }

    @Override
    public void showRewardVideo(Activity activity, AdConfig config, AdInnerCallback callback) {
        // Reward-video requests are served by AdmobNativeInterstitialAd on this platform.
        new AdmobNativeInterstitialAd().load(activity, config, callback);
    }
}
