/*
 * Loads a Pangle interstitial for the configured unit and later shows it on a resumed activity,
 * reporting outcomes to the inherited callback when one is set. performLoad must succeed first:
 * its listener rejects a null ad, attaches a PangleInterstitialCallback, stores the ad in pangleAd
 * and calls register(). dispatch then shows that stored ad, or reports a close or error when it
 * cannot.
 */
package pangle.interstitial;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.telvatro.phoneclean.core.ad.impl.callback.AdInnerCallback;
import com.telvatro.phoneclean.core.ad.impl.data.AdError;
import com.telvatro.phoneclean.utils.throwable.AdThrowable;
import com.telvatro.phoneclean.utils.throwable.CustomThrowable;

import adcache.AdCache;
import ads.base.AdLoadTask;
import app.strings.ReflectHelper;

public final class PangleInterstitialAdapter extends AdLoadTask {
    /**
     * Null until onAdLoaded receives a non-null ad; failed loads never overwrite it.
     */
    public PAGInterstitialAd pangleAd;

    @Override
    public final void dispatch(Object obj, int loadStyle) {
        // A target that is not a FragmentActivity has no lifecycle to check, so it is reported as
        // a load error rather than a close.
        if (obj instanceof FragmentActivity) {
            FragmentActivity f = (FragmentActivity) obj;
            // Below RESUMED the ad is not shown but kept, and the close is reported with true.
            if (f.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                PAGInterstitialAd ad = this.pangleAd;
                if (ad != null) {
                    ad.show((Activity) f);
                    return;
                }
                // With no stored ad, the slot for this config's slotId is cleared before closing
                // with true.
                AdCache.instance.clearSlot(getConfig().slotId);
                AdInnerCallback adInnerCallback = this.callback;
                if (adInnerCallback != null) {
                    adInnerCallback.onAdClosed(true);
                    return;
                }
                return;
            }
            AdInnerCallback adInnerCallback = this.callback;
            if (adInnerCallback != null) {
                adInnerCallback.onAdClosed(true);
                return;
            }
            return;
        }
        AdInnerCallback adInnerCallback = this.callback;
        if (adInnerCallback != null) {
            String message = ReflectHelper.decodeString("");
            adInnerCallback.onLoadError(new CustomThrowable(message));
        }
    }

    @Override
    public final void performLoad(Activity activity) {
        // The activity only guards the call; it is not passed to the SDK, and a null one means no
        // request and no callback.
        if (activity != null) {
            PAGInterstitialRequest request = new PAGInterstitialRequest();
            String unitId = getConfig().unitId;
            PAGInterstitialAd.loadAd(unitId, request, new PAGInterstitialAdLoadListener() {

                @Override
                public final void onAdLoaded(PAGInterstitialAd ad) {
                    // A null ad is reported as a load error, so a load can never store null in
                    // pangleAd.
                    if (ad == null) {
                        AdInnerCallback adInnerCallback = PangleInterstitialAdapter.this.callback;
                        if (adInnerCallback != null) {
                            String message = ReflectHelper.decodeString("");
                            adInnerCallback.onLoadError(new CustomThrowable(message));
                            return;
                        }
                        return;
                    }
                    // The interaction callback is attached before the ad is stored and register()
                    // runs, so any later show already has its event relay.
                    ad.setAdInteractionCallback(new PangleInterstitialCallback(
                            PangleInterstitialAdapter.this));
                    PangleInterstitialAdapter.this.pangleAd = ad;
                    PangleInterstitialAdapter.this.register();
                }

                @Override
                public final void onError(int code, String message) {
                    AdInnerCallback adInnerCallback = PangleInterstitialAdapter.this.callback;
                    if (adInnerCallback != null) {
                        // The SDK's code and message are wrapped in an AdThrowable, matching how
                        // other load failures are reported.
                        adInnerCallback.onLoadError(new AdThrowable(message, code));
                    }
                }
            });
        }
    }

    @Override
    public final void performShow() {
    }
}
