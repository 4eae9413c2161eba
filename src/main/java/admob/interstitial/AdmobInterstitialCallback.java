/*
 * Relays full-screen events of a loaded AdMob interstitial to the owning adapter's callback, read
 * at each event and skipped when null. A normal dismissal closes with false, while a failed show
 * clears the adapter's cache slot and then closes with true, the same flag dispatch uses when it
 * cannot show.
 */
package admob.interstitial;

import com.telvatro.phoneclean.core.ad.impl.callback.AdInnerCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import adcache.AdCache;
import app.strings.ReflectHelper;

public final class AdmobInterstitialCallback extends FullScreenContentCallback {
    /**
     * Provides both the callback that receives events and the config whose slotId is cleared on
     * show failure.
     */
    public final AdmobInterstitialAdapter adapter;

    public AdmobInterstitialCallback(AdmobInterstitialAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final void onAdClicked() {
        AdInnerCallback adInnerCallback = this.adapter.callback;
        if (adInnerCallback != null) {
            adInnerCallback.onAdImpression();
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The superclass handler runs before the relay.
        super.onAdDismissedFullScreenContent();
        AdInnerCallback adInnerCallback = this.adapter.callback;
        if (adInnerCallback != null) {
            adInnerCallback.onAdClosed(false);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        // The slot is cleared before the close is reported, so the callback runs with the cache
        // already changed.
        AdCache.instance.clearSlot(this.adapter.getConfig().slotId);
        AdInnerCallback adInnerCallback = this.adapter.callback;
        if (adInnerCallback != null) {
            adInnerCallback.onAdClosed(true);
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        AdInnerCallback adInnerCallback = this.adapter.callback;
        if (adInnerCallback != null) {
            adInnerCallback.onAdClicked();
        }
    }
}
