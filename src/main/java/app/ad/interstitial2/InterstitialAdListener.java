/*
 * Relays an ATInterstitial's events to the AdInnerCallback held by the owning
 * InterstitialAdLoader. loader.callback is read afresh on each event, and the relay is skipped
 * when it is null. A loaded event counts as success only when isAdReady is also true; then the
 * loader's register is called. A load failure, or an ad that loaded but is not ready, becomes
 * onLoadError with an AdThrowable or CustomThrowable. A video playback error clears the loader's
 * slot in AdCache and reports the ad closed with true, while a normal close reports false.
 */
package app.ad.interstitial2;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.telvatro.phoneclean.core.ad.impl.callback.AdInnerCallback;
import com.telvatro.phoneclean.utils.throwable.AdThrowable;
import com.telvatro.phoneclean.utils.throwable.CustomThrowable;

import adcache.AdCache;

import app.strings.StringDecoder;

public final class InterstitialAdListener implements ATInterstitialListener {

    /**
     * The ad this listener is attached to, used only to check readiness after the loaded event.
     */
    public final ATInterstitial interstitial;
    /**
     * Supplies the callback, the config slot id and register; because the callback is read on
     * every event, one set after construction still receives events.
     */
    public final InterstitialAdLoader loader;

    public InterstitialAdListener(ATInterstitial interstitial,
                                  InterstitialAdLoader loader) {
        this.interstitial = interstitial;
        this.loader = loader;
    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo adInfo) {
        AdInnerCallback callback = loader.callback;
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo adInfo) {
        AdInnerCallback callback = loader.callback;
        if (callback != null) {
            callback.onAdClosed(false);
        }
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        // A null error still reports a load failure, but as a CustomThrowable without the SDK's
        // code or description.
        if (adError == null) {
            AdInnerCallback callback = loader.callback;
            if (callback != null) {
                String message = StringDecoder.decode("");
                callback.onLoadError(new CustomThrowable(message));
            }
        } else {
            AdInnerCallback callback = loader.callback;
            if (callback != null) {
                // The SDK gives its error code as a string, so it is parsed to an int for
                // AdThrowable.
                callback.onLoadError(new AdThrowable(
                        adError.getDesc(),
                        Integer.parseInt(adError.getCode())
                ));
            }
        }
    }

    @Override
    public void onInterstitialAdLoaded() {
        // The SDK's loaded event alone is not trusted; register runs only when the ad is also
        // ready to show, and otherwise the load is reported as failed.
        if (interstitial.isAdReady()) {
            loader.register();
        } else {
            AdInnerCallback callback = loader.callback;
            if (callback != null) {
                String message = StringDecoder.decode("");
                callback.onLoadError(new CustomThrowable(message));
            }
        }
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo adInfo) {
        AdInnerCallback callback = loader.callback;
        if (callback != null) {
            callback.onAdShown();
        }
    }

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {}

    @Override
    public void onInterstitialAdVideoError(AdError adError) {
        // The slot is cleared before the close is reported, and the true flag matches what
        // dispatch passes when it cannot show the ad, unlike the false sent by
        // onInterstitialAdClose.
        AdCache.instance.clearSlot(loader.getConfig().slotId);
        AdInnerCallback callback = loader.callback;
        if (callback != null) {
            callback.onAdClosed(true);
        }
    }

    @Override
    public void onInterstitialAdVideoStart(ATAdInfo adInfo) {}
}
