/*
 * Routes ad requests to Pangle SDK loaders: init starts the SDK with a decoded app id, and each
 * show method checks config.adType against an expected type before creating a loader and calling
 * load with the activity, config and callback. A type mismatch throws CustomThrowable. Any
 * throwable raised in a show method, including that one, leaves unchanged through rethrow. The
 * show methods do not check whether init ran or returned early.
 */
package ads.pangle;

import adconfig.AdConfig;
import pangle.interstitial.PangleInterstitialAdapter;
import ads.pangle2.PangleBannerAd;

import android.app.Activity;
import android.app.Application;

import app.io.Checks;
import app.strings.ReflectHelper;
import text.StringUtils;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.telvatro.phoneclean.core.ad.abs.AbsAdPlatform;
import com.telvatro.phoneclean.core.ad.impl.adtype.in.pangle.PangleNativeAd;
import com.telvatro.phoneclean.core.ad.impl.callback.AdInnerCallback;
import com.telvatro.phoneclean.core.ad.impl.data.AdError;
import com.telvatro.phoneclean.utils.throwable.CustomThrowable;

public final class PangleAdapter extends AbsAdPlatform {

    @Override
    public void init(Application app) {
        // An empty decoded app id ends init here, so PAGSdk.init is never called and the SDK stays
        // uninitialized.
        if (StringUtils.isEmpty(ReflectHelper.decodeString(""))) {
            return;
        }
        // The app id is decoded again here instead of reusing the value checked above; the config
        // is built for a single process with texture views.
        PAGConfig config = new PAGConfig.Builder()
                .appId(ReflectHelper.decodeString(""))
                .supportMultiProcess(false)
                .useTextureView(true)
                .build();
        // PangleInitCallback ignores both outcomes, so a failed init is not reported anywhere in
        // this class.
        PAGSdk.init(app, config, new PangleInitCallback());
    }

    @Override
    public void showSplash(Activity activity, AdConfig config, AdInnerCallback callback) {
        try {
            // Only a matching adType reaches the loader; any other value throws before anything is
            // created. Splash requests are served by PangleBannerAd.
            if (!Checks.matches(config.adType, ReflectHelper.decodeString(""))) {
                String message = ReflectHelper.decodeString("");
                throw new CustomThrowable(message);
            }
            PangleBannerAd ad = new PangleBannerAd();
            // A new loader is created on each call.
            ad.load(activity, config, callback);
        } catch (Throwable e) {
            // Catching Throwable here also catches the CustomThrowable thrown above, and rethrow
            // passes it on as is.
            throw rethrow(e);
        }
    }

    @Override
    public void showInterstitial(Activity activity, AdConfig config, AdInnerCallback callback) {
        try {
            // Same guard as showSplash, but with its own expected type, followed by the
            // interstitial loader.
            if (!Checks.matches(config.adType, ReflectHelper.decodeString(""))) {
                String message = ReflectHelper.decodeString("");
                throw new CustomThrowable(message);
            }
            PangleInterstitialAdapter ad = new PangleInterstitialAdapter();
            ad.load(activity, config, callback);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public void showRewardVideo(Activity activity, AdConfig config, AdInnerCallback callback) {
        try {
            String type = config.adType;

            // Two adType values are accepted and each picks a different native-ad class, the
            // ads.pangle2 one or the core one; any other value throws.
            if (Checks.matches(type, ReflectHelper.decodeString(""))) {
                ads.pangle2.PangleNativeAd ad = new ads.pangle2.PangleNativeAd();
                ad.load(activity, config, callback);
            } else if (Checks.matches(type, ReflectHelper.decodeString(""))) {
                PangleNativeAd ad = new PangleNativeAd();
                ad.load(activity, config, callback);
            } else {
                String message = ReflectHelper.decodeString("");
                throw new CustomThrowable(message);
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
