package app.ad.interstitial;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import adcache.AdCache;

import ads.base.AdLoadTask;

import com.telvatro.phoneclean.core.ad.impl.callback.AdInnerCallback;
import com.telvatro.phoneclean.core.ad.impl.data.AdError;
import com.telvatro.phoneclean.utils.throwable.AdThrowable;
import com.telvatro.phoneclean.utils.throwable.CustomThrowable;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import app.strings.ReflectHelper;

public final class IronSourceInterstitialAd extends AdLoadTask {
    @Override
    public final void performShow() {
    }

    @Override
    public final void performLoad(Activity activity) {
        if (activity != null) {
            IronSource.setInterstitialListener(new InterstitialListener() {
                @Override
                public final void onInterstitialAdReady() {
                    AdInnerCallback adInnerCallback2;
                    if (IronSource.isInterstitialReady()) {
                        IronSourceInterstitialAd.this.register();
                    } else if (IronSourceInterstitialAd.this.callback != null && (adInnerCallback2 = IronSourceInterstitialAd.this.callback) != null) {
                        String message = ReflectHelper.decodeString("");
                        int code = AdError.NOT_READY.code;
                        adInnerCallback2.onLoadError(new CustomThrowable(message));
                    }
                }

                @Override
                public final void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                    AdInnerCallback adInnerCallback2;
                    AdInnerCallback adInnerCallback3;
                    if (ironSourceError == null) {
                        if (IronSourceInterstitialAd.this.callback != null && (adInnerCallback3 = IronSourceInterstitialAd.this.callback) != null) {
                            String message = ReflectHelper.decodeString("");
                            int code = AdError.LOAD_FAILED_NULL_ERROR.code;
                            adInnerCallback3.onLoadError(new CustomThrowable(message));
                            return;
                        }
                        return;
                    }
                    if (IronSourceInterstitialAd.this.callback != null && (adInnerCallback2 = IronSourceInterstitialAd.this.callback) != null) {
                        adInnerCallback2.onLoadError(new AdThrowable(ironSourceError.getErrorMessage(), ironSourceError.getErrorCode()));
                    }
                }

                @Override
                public final void onInterstitialAdOpened() {
                }

                @Override
                public final void onInterstitialAdClosed() {
                    AdInnerCallback adInnerCallback2 = IronSourceInterstitialAd.this.callback;
                    if (adInnerCallback2 != null) {
                        adInnerCallback2.onAdClosed(false);
                    }
                }

                @Override
                public final void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                    AdCache.instance.clearSlot(IronSourceInterstitialAd.this.getConfig().slotId);
                    AdInnerCallback adInnerCallback2 = IronSourceInterstitialAd.this.callback;
                    if (adInnerCallback2 != null) {
                        adInnerCallback2.onAdClosed(true);
                    }
                }

                @Override
                public final void onInterstitialAdClicked() {
                    if (IronSourceInterstitialAd.this.callback != null) {
                        IronSourceInterstitialAd.this.callback.onAdImpression();
                    }
                }

                @Override
                public final void onInterstitialAdShowSucceeded() {
                    if (IronSourceInterstitialAd.this.callback != null) {
                        IronSourceInterstitialAd.this.callback.onAdClicked();
                    }
                }
            });
            if (IronSource.isInterstitialReady()) {
                register();
            } else {
                IronSource.loadInterstitial();
            }
        }
    }

    @Override
    public final void dispatch(Object obj, int i) {
        AdInnerCallback adInnerCallback;
        if (obj instanceof FragmentActivity) {
            if (((FragmentActivity) obj).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                if (!IronSource.isInterstitialReady()) {
                    AdCache.instance.clearSlot(getConfig().slotId);
                    if (this.callback != null && (adInnerCallback = this.callback) != null) {
                        adInnerCallback.onAdClosed(true);
                        return;
                    }
                    return;
                }
                String placementId = getConfig().placementId;
                return;
            }
            AdInnerCallback adInnerCallback2 = this.callback;
            if (adInnerCallback2 != null) {
                adInnerCallback2.onAdClosed(true);
                return;
            }
            return;
        }
        AdInnerCallback adInnerCallback3 = this.callback;
        if (adInnerCallback3 != null) {
            String message = ReflectHelper.decodeString("");
            int code = AdError.INVALID_TYPE.code;
            adInnerCallback3.onLoadError(new CustomThrowable(message));
        }
    }
}
