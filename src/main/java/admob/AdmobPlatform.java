package admob;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.telvatro.phoneclean.core.ad.abs.AbsAdPlatform;
import com.telvatro.phoneclean.core.ad.impl.adtype.in.admob.AdmobNativeInterstitialAd;
import com.telvatro.phoneclean.core.ad.impl.callback.AdInnerCallback;
import com.telvatro.phoneclean.core.ad.impl.data.AdError;
import com.telvatro.phoneclean.utils.throwable.CustomThrowable;

import adconfig.AdConfig;
import admob.interstitial.AdmobInterstitialAdapter;
import app.ads.AdmobBannerAd;
import app.ads.AdmobNativeAd;
import app.io.Checks;
import app.strings.ReflectHelper;

// The AdMob platform: starts the SDK and hands each slot to its AdMob ad, as the other platforms do
public final class AdmobPlatform extends AbsAdPlatform {

    @Override
    public void init(Application app) {
        MobileAds.initialize(app);
    }

    @Override
    public void showSplash(Activity activity, AdConfig config, AdInnerCallback callback) {
        new AdmobBannerAd().load(activity, config, callback);
    }

    @Override
    public void showInterstitial(Activity activity, AdConfig config, AdInnerCallback callback) {
        new AdmobInterstitialAdapter().load(activity, config, callback);
    }

    @Override
    public void showRewardVideo(Activity activity, AdConfig config, AdInnerCallback callback) {
        try {
            String type = config.adType;
            if (Checks.matches(type, ReflectHelper.decodeString(""))) {
                new AdmobNativeAd().load(activity, config, callback);
            } else if (Checks.matches(type, ReflectHelper.decodeString(""))) {
                new AdmobNativeInterstitialAd().load(activity, config, callback);
            } else {
                String message = ReflectHelper.decodeString("");
                int code = AdError.INVALID_PARAM.code;
                throw new CustomThrowable(message);
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
