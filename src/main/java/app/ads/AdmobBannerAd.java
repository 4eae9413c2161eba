/*
 * Loads a medium-rectangle AdMob banner for the configured unit id and later places it in a
 * caller-supplied ViewGroup. performLoad creates the AdView, starts the request and keeps the view
 * in adView at once, before any result arrives. On success the listener attaches a paid-event
 * listener and calls register. On failure it forwards an AdThrowable to the callback. dispatch
 * moves the stored view into the target container and notifies the callback, and performShow calls
 * destroy on the stored view.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.telvatro.phoneclean.core.ad.impl.callback.AdInnerCallback;
import com.telvatro.phoneclean.core.ad.impl.data.AdError;
import com.telvatro.phoneclean.utils.throwable.AdThrowable;
import com.telvatro.phoneclean.utils.throwable.CustomThrowable;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.strings.ReflectHelper;

public final class AdmobBannerAd extends ads.base.AdLoadTask {

    public AdView adView;

    @Override
    public void performLoad(Activity activity) {
        // Without an activity nothing is requested, no callback fires and adView keeps its
        // previous value.
        if (activity == null) {
            return;
        }
        String unitId = getConfig().unitId;
        // Captured before the request so the paid listener can tie revenue to this load.
        long startTime = System.currentTimeMillis();
        AdRequest request = new AdRequest.Builder().build();

        AdView banner = new AdView(activity.getApplicationContext());
        banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
        banner.setAdUnitId(unitId);
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                AdView view = banner;
                // The paid-event listener is attached only once a load succeeds.
                view.setOnPaidEventListener(new AdPaidEventListener(
                        AdmobBannerAd.this, view, unitId, startTime, 0));
                AdmobBannerAd.this.register();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                AdInnerCallback cb = AdmobBannerAd.this.callback;
                if (cb != null) {
                    // The SDK's message and numeric code are passed on unchanged inside an
                    // AdThrowable.
                    cb.onLoadError(new AdThrowable(error.getMessage(), error.getCode()));
                }
            }

            @Override
            public void onAdClicked() {
                AdInnerCallback cb = AdmobBannerAd.this.callback;
                if (cb != null) {
                    cb.onAdImpression();
                }
            }
        });
        banner.loadAd(request);

        // Assigned right after loadAd starts, so dispatch can find a view whose load has not
        // finished.
        this.adView = banner;
    }

    @Override
    public void performShow() {
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void dispatch(Object target, int adSource) {
        // Placement needs a ViewGroup; any other target is reported as an error and nothing is
        // attached.
        if (!(target instanceof ViewGroup)) {
            AdInnerCallback cb = this.callback;
            if (cb != null) {
                String message = ReflectHelper.decodeString("");
                cb.onLoadError(new CustomThrowable(message));
            }
            return;
        }
        // Returns silently when performLoad has never created a view.
        if (adView == null) {
            return;
        }
        // An Android view can have only one parent, and addView throws IllegalStateException
        // otherwise, so the banner is detached first.
        ViewGroup container = (ViewGroup) adView.getParent();
        if (container != null) {
            container.removeView(adView);
        }
        ViewGroup targetContainer = (ViewGroup) target;
        // Clears the target so the banner becomes its only child, then makes the target visible.
        targetContainer.removeAllViews();
        targetContainer.setVisibility(View.VISIBLE);
        targetContainer.addView(adView);

        // The callback fires only after the view is attached.
        AdInnerCallback cb = this.callback;
        if (cb != null) {
            cb.onAdClicked();
        }
    }
}
