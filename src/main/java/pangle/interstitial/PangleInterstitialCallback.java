/*
 * Relays Pangle interstitial interaction events to the owning adapter's callback, reading it at
 * each event and skipping the relay when it is null. Each override calls its superclass handler
 * first. A dismissal closes with false; a failed show clears the adapter's cache slot and then
 * closes with true, the same flag the adapter uses when it cannot show.
 */
package pangle.interstitial;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionCallback;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;
import com.telvatro.phoneclean.core.ad.impl.callback.AdInnerCallback;

import adcache.AdCache;

public final class PangleInterstitialCallback extends PAGInterstitialAdInteractionCallback {
    /**
     * Provides the callback that receives events and the config whose slotId is cleared when
     * showing fails.
     */
    public final PangleInterstitialAdapter adapter;

    public PangleInterstitialCallback(PangleInterstitialAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AdInnerCallback adInnerCallback = this.adapter.callback;
        if (adInnerCallback != null) {
            adInnerCallback.onAdImpression();
        }
    }

    @Override
    public final void onAdDismissed() {
        super.onAdDismissed();
        AdInnerCallback adInnerCallback = this.adapter.callback;
        if (adInnerCallback != null) {
            // False marks a normal close, unlike the true passed on every failure path.
            adInnerCallback.onAdClosed(false);
        }
    }

    @Override
    public final void onAdShowFailed(PAGErrorModel errorModel) {
        super.onAdShowFailed(errorModel);
        // The slot is cleared before the close is reported, so the callback sees the cache already
        // changed.
        AdCache.instance.clearSlot(this.adapter.getConfig().slotId);
        AdInnerCallback adInnerCallback = this.adapter.callback;
        if (adInnerCallback != null) {
            adInnerCallback.onAdClosed(true);
        }
    }

    @Override
    public final void onAdShowed() {
        super.onAdShowed();
        AdInnerCallback adInnerCallback = this.adapter.callback;
        if (adInnerCallback != null) {
            adInnerCallback.onAdClicked();
        }
    }
}
