/*
 * Ad platform adapter for IronSource. init(Application) does nothing, and the SDK is set up in
 * prepare(Activity), which needs an activity that is also a LifecycleOwner. showSplash and
 * showInterstitial first check the config's adType and then hand loading and the callback to a new
 * SplashAd or IronSourceInterstitialAd. showRewardVideo always throws a CustomThrowable. Any
 * throwable raised on these paths is rethrown unchanged through rethrow, so callers see the
 * original type.
 */
package com.telvatro.phoneclean.core.ad.impl.adtype.initialization.iron;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import text.StringUtils;

import app.io.Checks;

import com.telvatro.phoneclean.core.ad.abs.AbsAdPlatform;
import com.telvatro.phoneclean.core.ad.impl.callback.AdInnerCallback;
import com.telvatro.phoneclean.utils.throwable.CustomThrowable;
import com.ironsource.mediationsdk.IronSource;

import app.ad.interstitial.IronSourceInterstitialAd;

import splash.SplashAd;

import adconfig.AdConfig;

import app.strings.ReflectHelper;

public final class IronPlatform extends AbsAdPlatform {

    @Override
    public final void init(Application application) {
    }

    @Override
    public final void prepare(Activity activity) {
        // When the decoded value is empty, prepare returns before IronSource.init, so no lifecycle
        // observer is registered either.
        if (StringUtils.isEmpty(ReflectHelper.decodeString(""))) {
            return;
        }
        IronSource.init(activity, ReflectHelper.decodeString(""));
        // Posted to the main looper because androidx Lifecycle.addObserver must run on the main
        // thread. The cast throws ClassCastException inside the posted task if the activity is not
        // a LifecycleOwner.
        new Handler(Looper.getMainLooper()).post(() ->
                ((LifecycleOwner) activity).getLifecycle().addObserver(new IronPlatform$init$1$1(activity)));
    }

    @Override
    public final void showSplash(Activity activity, AdConfig adConfig, AdInnerCallback callback) {
        try {
            // When Checks.check returns false for the config's adType, a CustomThrowable is raised
            // and nothing is loaded.
            if (!Checks.check(adConfig.adType, ReflectHelper.decodeString(""))) {
                String message = ReflectHelper.decodeString("");
                throw new CustomThrowable(message);
            }
            // A fresh SplashAd is created on every call, and no instance is kept by this platform.
            SplashAd splashAd = new SplashAd();
            splashAd.load(activity, adConfig, callback);
        } catch (Throwable throwable) {
            // The throw keyword is only there to satisfy the compiler. rethrow never returns
            // normally, because it throws the original throwable itself.
            throw rethrow(throwable);
        }
    }

    @Override
    public final void showRewardVideo(Activity activity, AdConfig adConfig, final AdInnerCallback callback) {
        try {
            // This path has no loading step, so every call ends in a CustomThrowable being thrown.
            String message = ReflectHelper.decodeString("");
            throw new CustomThrowable(message);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public final void showInterstitial(Activity activity, AdConfig adConfig, AdInnerCallback callback) {
        try {
            if (!Checks.check(adConfig.adType, ReflectHelper.decodeString(""))) {
                String message = ReflectHelper.decodeString("");
                throw new CustomThrowable(message);
            }
            // As with the splash, a new interstitial loader is created per call and receives the
            // caller's callback directly.
            IronSourceInterstitialAd interstitialAd = new IronSourceInterstitialAd();
            interstitialAd.load(activity, adConfig, callback);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the same throwable object is thrown without
        // wrapping. The RuntimeException return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }

}
