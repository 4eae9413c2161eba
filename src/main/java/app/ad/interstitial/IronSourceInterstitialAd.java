/*
 * Wraps the IronSource interstitial SDK as an AdLoadTask, turning its static API and listener
 * events into calls on the inherited callback. performLoad sets the interstitial listener and then
 * either registers at once or asks the SDK to load, with the outcome arriving later through the
 * listener. dispatch is the show step: it shows the ad only for a resumed FragmentActivity with a
 * ready interstitial, and otherwise reports a closed or load-error result. The listener is set
 * through the static IronSource API rather than on this instance.
 */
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
    /**
     * Showing is done in dispatch, so this override does nothing.
     */
    @Override
    public final void performShow() {
    }

    @Override
    public final void performLoad(Activity activity) {
        // With a null activity no listener is set, nothing is loaded and no callback fires, so the
        // caller gets no result at all.
        if (activity != null) {
            IronSource.setInterstitialListener(new InterstitialListener() {
                @Override
                public final void onInterstitialAdReady() {
                    AdInnerCallback adCallback;
                    // The ready event is checked again against the SDK; only a confirmed ready
                    // interstitial reaches register(), and any other case becomes a load error.
                    if (IronSource.isInterstitialReady()) {
                        IronSourceInterstitialAd.this.register();
                    } else if (IronSourceInterstitialAd.this.callback != null && (adCallback = IronSourceInterstitialAd.this.callback) != null) {
                        String message = ReflectHelper.decodeString("");
                        adCallback.onLoadError(new CustomThrowable(message));
                    }
                }

                @Override
                public final void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                    AdInnerCallback adCallback;
                    // A null error still reports a load error with a generic message, so the
                    // caller is not left waiting without a result.
                    if (ironSourceError == null) {
                        if (IronSourceInterstitialAd.this.callback != null && (adCallback = IronSourceInterstitialAd.this.callback) != null) {
                            String message = ReflectHelper.decodeString("");
                            adCallback.onLoadError(new CustomThrowable(message));
                            return;
                        }
                        return;
                    }
                    if (IronSourceInterstitialAd.this.callback != null && (adCallback = IronSourceInterstitialAd.this.callback) != null) {
                        // The SDK's own message and numeric code are carried into the AdThrowable.
                        adCallback.onLoadError(new AdThrowable(ironSourceError.getErrorMessage(), ironSourceError.getErrorCode()));
                    }
                }

                @Override
                public final void onInterstitialAdOpened() {
                }

                @Override
                public final void onInterstitialAdClosed() {
                    // A normal close passes false, while show failures and the dispatch paths that
                    // show nothing pass true.
                    AdInnerCallback adCallback = IronSourceInterstitialAd.this.callback;
                    if (adCallback != null) {
                        adCallback.onAdClosed(false);
                    }
                }

                @Override
                public final void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                    // The cached slot for this config's slotId is dropped from AdCache before the
                    // caller hears of the failure.
                    AdCache.instance.clearSlot(IronSourceInterstitialAd.this.getConfig().slotId);
                    AdInnerCallback adCallback = IronSourceInterstitialAd.this.callback;
                    if (adCallback != null) {
                        adCallback.onAdClosed(true);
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
            // An interstitial left ready from an earlier load is registered at once with no new
            // request; otherwise loadInterstitial starts a load whose result comes back through
            // the listener above.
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
            // Shows only while the activity is at least RESUMED; an activity that is not yet
            // resumed or is already paused gets onAdClosed(true) without a show.
            if (((FragmentActivity) obj).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                // The ad may stop being ready between load and show; in that case the slot is
                // cleared and the caller is told the ad closed with true, as on a show failure.
                if (!IronSource.isInterstitialReady()) {
                    AdCache.instance.clearSlot(getConfig().slotId);
                    if (this.callback != null && (adInnerCallback = this.callback) != null) {
                        adInnerCallback.onAdClosed(true);
                        return;
                    }
                    return;
                }
                String placementId = getConfig().placementId;
                // Shows the ad under the config's placementId; success, failure and close arrive
                // later through the listener.
                IronSource.showInterstitial(placementId);
                return;
            }
            AdInnerCallback adCallback = this.callback;
            if (adCallback != null) {
                adCallback.onAdClosed(true);
                return;
            }
            return;
        }
        AdInnerCallback adCallback = this.callback;
        if (adCallback != null) {
            String message = ReflectHelper.decodeString("");
            adCallback.onLoadError(new CustomThrowable(message));
        }
    }
}
