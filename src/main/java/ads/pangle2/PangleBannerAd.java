/*
 * Loads a 300x250 banner for the configured unit ID, keeps the loaded ad in bannerAd and calls
 * register() once it arrives. Any load failure, including a null ad, reaches the callback through
 * onLoadError. dispatch later moves the banner view into a caller-supplied ViewGroup, so it
 * depends on an earlier successful load. Until then bannerAd is null and dispatch does nothing
 * beyond its type check.
 */
package ads.pangle2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.telvatro.phoneclean.core.ad.impl.data.AdError;
import com.telvatro.phoneclean.utils.throwable.AdThrowable;
import com.telvatro.phoneclean.utils.throwable.CustomThrowable;

import ads.base.AdLoadTask;
import app.strings.ReflectHelper;

public final class PangleBannerAd extends AdLoadTask {
    /**
     * Set only after a successful load and left null after a failure, which both dispatch and
     * performShow check for.
     */
    public PAGBannerAd bannerAd;

    @Override
    public final void performLoad(final Activity activity) {
        // With no activity, no request is sent and no callback fires, so the caller hears neither
        // success nor error.
        if (activity == null) return;
        PAGBannerRequest request = new PAGBannerRequest(PAGBannerSize.BANNER_W_300_H_250);
        String name = getConfig().unitId;
        PAGBannerAd.loadAd(name, request, new PAGBannerAdLoadListener() {
            @Override
            public void onAdLoaded(PAGBannerAd ad) {
                // A null ad counts as a load error rather than a success, so register() is
                // skipped.
                if (ad == null) {
                    if (callback != null) {
                        String message = ReflectHelper.decode("");
                        callback.onLoadError(new CustomThrowable(message));
                    }
                    return;
                }
                // The interaction listener and bannerAd are both set before register(), so
                // anything register() triggers can already reach the ad.
                ad.setAdInteractionListener(new PangleBannerInteraction(PangleBannerAd.this));
                bannerAd = ad;
                register();
            }

            @Override
            public void onError(int code, String message) {
                // The SDK's numeric code and its message travel together in one AdThrowable.
                if (callback != null) callback.onLoadError(new AdThrowable(message, code));
            }
        });

    }

    @Override
    public final void performShow() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    @Override
    public final void dispatch(Object adView, int types) {
        // A target that is not a ViewGroup, including null, is reported as a load error and
        // nothing is attached.
        if (!(adView instanceof ViewGroup)) {
            if (callback != null) {
                String message = ReflectHelper.decode("");
                callback.onLoadError(new CustomThrowable(message));
            }
            return;
        }
        if (bannerAd != null) {
            // An Android view can have only one parent, and addView throws IllegalStateException
            // otherwise, so the banner is first detached from any earlier container.
            ViewGroup parentView = (ViewGroup) bannerAd.getBannerView().getParent();
            if (parentView != null) {
                parentView.removeView(bannerAd.getBannerView());
            }
            ViewGroup container = (ViewGroup) adView;
            // Clearing the container first means a repeated dispatch replaces its content instead
            // of stacking views.
            container.removeAllViews();
            container.setVisibility(View.VISIBLE);
            container.addView(bannerAd.getBannerView());
            if (callback != null) {
                callback.onAdClicked();
            }
        }
    }

}
