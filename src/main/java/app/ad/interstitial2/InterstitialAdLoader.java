/*
 * Loads and shows an interstitial through the ad SDK as an AdLoadTask, using placementId and
 * slotId from getConfig. performLoad builds a new ATInterstitial on the application context,
 * attaches an InterstitialAdListener and starts loading, then keeps the ad in interstitialAd.
 * performShow does nothing, so showing happens only through dispatch, which needs a prior
 * performLoad to have set interstitialAd.
 */
package app.ad.interstitial2;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.anythink.interstitial.api.ATInterstitial;
import com.telvatro.phoneclean.core.ad.impl.callback.AdInnerCallback;
import com.telvatro.phoneclean.core.ad.impl.data.AdError;
import com.telvatro.phoneclean.utils.throwable.CustomThrowable;

import ads.base.AdLoadTask;

import adcache.AdCache;

import app.strings.StringDecoder;

public final class InterstitialAdLoader extends AdLoadTask {

    /**
     * Null until performLoad runs; each later performLoad replaces it with a new ad.
     */
    public ATInterstitial interstitialAd;

    @Override
    public final void performLoad(Activity activity) {
        // With no activity nothing is loaded and no callback is made.
        if (activity == null) return;

        ATInterstitial ad = new ATInterstitial(
                activity.getApplicationContext(),
                getConfig().placementId
        );
        ad.setAdListener(
                new InterstitialAdListener(ad, this)
        );
        ad.load();
        interstitialAd = ad;
    }

    @Override
    public final void performShow() {}

    @Override
    public final void dispatch(Object data, int requestCode) {
        // Example paths: a STARTED FragmentActivity gets onAdClosed(true) without touching
        // AdCache; a RESUMED one with no ready ad also clears the slot first; a ready ad on a
        // RESUMED activity is shown; any non-FragmentActivity is reported through onLoadError.
        if (data instanceof FragmentActivity) {
            if (((FragmentActivity) data)
                    .getLifecycle()
                    .getCurrentState()
                    .isAtLeast(Lifecycle.State.RESUMED)) {
                if (interstitialAd != null && interstitialAd.isAdReady()) {
                    if (interstitialAd != null) {
                        interstitialAd.show((Activity) data);
                    } else {
                        AdCache.instance.clearSlot(getConfig().slotId);
                        AdInnerCallback callback = this.callback;
                        if (callback != null) {
                            callback.onAdClosed(true);
                        }
                    }
                } else {
                    AdCache.instance.clearSlot(getConfig().slotId);
                    AdInnerCallback callback = this.callback;
                    if (callback != null) {
                        callback.onAdClosed(true);
                    }
                }
            } else {
                AdInnerCallback callback = this.callback;
                if (callback != null) {
                    callback.onAdClosed(true);
                }
            }
        } else {
            AdInnerCallback callback = this.callback;
            if (callback != null) {
                String message = StringDecoder.decode("");
                callback.onLoadError(new CustomThrowable(message));
            }
        }
    }
}
