/*
 * Loads an AdMob interstitial for the configured unit and later shows it on a resumed activity,
 * reporting each outcome to the inherited callback when one is set. performLoad must succeed
 * first: its load callback attaches the paid-event listener and an AdmobInterstitialCallback,
 * stores the ad, then calls register(). dispatch reads that stored ad and either shows it or
 * reports a close or error.
 */
package admob.interstitial;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.telvatro.phoneclean.core.ad.impl.callback.AdInnerCallback;
import com.telvatro.phoneclean.core.ad.impl.data.AdError;
import com.telvatro.phoneclean.utils.throwable.AdThrowable;
import com.telvatro.phoneclean.utils.throwable.CustomThrowable;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import adcache.AdCache;
import ads.base.AdLoadTask;
import app.ads.AdPaidEventListener;
import app.strings.ReflectHelper;

public final class AdmobInterstitialAdapter extends AdLoadTask {
    /**
     * Set only by a successful load and null until then; a failed load leaves it unchanged, and
     * dispatch treats null as nothing to show.
     */
    public InterstitialAd interstitialAd;

    @Override
    public final void dispatch(Object obj, int loadStyle) {
        // A target that is not a FragmentActivity has no lifecycle to check, so it is reported as
        // a load error rather than a close.
        if (obj instanceof FragmentActivity) {
            FragmentActivity f = (FragmentActivity) obj;
            // The ad is shown only at RESUMED or later; below that the stored ad is kept and the
            // close is reported with true.
            if (f.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                InterstitialAd interstitialAd = this.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show((Activity) f);
                    return;
                }
                // With no stored ad, the slot for this config's slotId is cleared before the close
                // is reported with true, the flag used on every non-showing path here.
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
        // A null activity makes the call a no-op: no request is sent and no callback fires.
        if (activity != null) {
            String unitId = getConfig().unitId;
            // Taken before the request, so the paid-event listener receives the time loading
            // began, not when the ad arrived.
            long currentTimeMillis = System.currentTimeMillis();
            AdRequest adRequest = new AdRequest.Builder().build();
            // The loader gets the application context, not the activity.
            Context applicationContext = activity.getApplicationContext();
            InterstitialAd.load(applicationContext, unitId, adRequest, new InterstitialAdLoadCallback() {

                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    AdInnerCallback adInnerCallback = AdmobInterstitialAdapter.this.callback;
                    if (adInnerCallback != null) {
                        // The SDK's message and numeric code are both carried into the
                        // AdThrowable.
                        adInnerCallback.onLoadError(new AdThrowable(loadAdError.getMessage(), loadAdError.getCode()));
                    }
                }

                @Override
                public final void onAdLoaded(InterstitialAd interstitialAd) {
                    // The unit id and load start time come from the enclosing performLoad call,
                    // captured by this anonymous listener.
                    interstitialAd.setOnPaidEventListener(new AdPaidEventListener(AdmobInterstitialAdapter.this,
                            interstitialAd, unitId, currentTimeMillis, 1));
                    AdmobInterstitialAdapter.this.interstitialAd = interstitialAd;
                    interstitialAd.setFullScreenContentCallback(new AdmobInterstitialCallback(AdmobInterstitialAdapter.this));
                    // register() runs only after the paid listener, the field and the full-screen
                    // callback are all set.
                    AdmobInterstitialAdapter.this.register();
                }
            });
        }
    }

    @Override
    public final void performShow() {
    }
}
