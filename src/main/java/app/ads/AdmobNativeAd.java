/*
 * Loads an AdMob native ad through an AdLoader and renders it into a caller-supplied ViewGroup. An
 * AdmobAdTask of kind 0 acts as the loaded-ad listener. It builds nativeAdView from the result and
 * calls register, so nativeAdView stays null until a load succeeds. The anonymous AdListener
 * forwards load failures to the callback as AdThrowable. dispatch asks nativeAdView for a view by
 * adSource and places it in the target. performShow empties the media container and destroys the
 * underlying native ad.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.telvatro.phoneclean.core.ad.impl.adtype.view.admob.AdmobNativeView;
import com.telvatro.phoneclean.core.ad.impl.callback.AdInnerCallback;
import com.telvatro.phoneclean.core.ad.impl.data.AdError;
import com.telvatro.phoneclean.utils.throwable.AdThrowable;
import com.telvatro.phoneclean.utils.throwable.CustomThrowable;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.strings.ReflectHelper;

public final class AdmobNativeAd extends ads.base.AdLoadTask {

    public AdmobNativeView nativeAdView;

    @Override
    public void performLoad(Activity activity) {
        // Without an activity no request is made and no callback fires.
        if (activity == null) {
            return;
        }
        long startTime = System.currentTimeMillis();
        String unitId = getConfig().unitId;

        // The AdmobAdTask receives this task, the activity, the unit id and the start time; its
        // onNativeAdLoaded uses them to fill nativeAdView.
        new AdLoader.Builder(activity.getApplicationContext(), unitId)
                .forNativeAd(new AdmobAdTask(this, activity, unitId, startTime, 0))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        AdInnerCallback cb = AdmobNativeAd.this.callback;
                        if (cb != null) {
                            cb.onAdImpression();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        AdInnerCallback cb = AdmobNativeAd.this.callback;
                        if (cb != null) {
                            cb.onLoadError(new AdThrowable(error.getMessage(), error.getCode()));
                        }
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void performShow() {
        // Null until a load succeeds, in which case there is nothing to release.
        if (nativeAdView != null) {
            // Removes the media container's children before the native ad itself is destroyed.
            ViewGroup media = nativeAdView.mediaView;
            if (media != null) {
                media.removeAllViews();
            }
            nativeAdView.nativeAd.destroy();
        }
    }

    @Override
    public void dispatch(Object target, int adSource) {
        // Any target that is not a ViewGroup is reported as an error and nothing is rendered.
        if (!(target instanceof ViewGroup)) {
            AdInnerCallback cb = this.callback;
            if (cb != null) {
                String message = ReflectHelper.decodeString("");
                cb.onLoadError(new CustomThrowable(message));
            }
            return;
        }
        // Returns without a callback when no ad has loaded yet.
        if (nativeAdView == null) {
            return;
        }
        // A view is built on each dispatch from the loaded ad and adSource. It can still have a
        // parent, so it is detached before being added, since a view may have only one parent.
        View freshView = nativeAdView.createView(adSource);
        ViewGroup container = (ViewGroup) freshView.getParent();
        if (container != null) {
            container.removeView(freshView);
        }
        ViewGroup targetContainer = (ViewGroup) target;
        // Clears the target so the ad view is its only child, then makes the target visible.
        targetContainer.removeAllViews();
        targetContainer.setVisibility(View.VISIBLE);
        targetContainer.addView(freshView);

        // The callback is notified only after the view is in place.
        AdInnerCallback cb = this.callback;
        if (cb != null) {
            cb.onAdClicked();
        }
    }
}
