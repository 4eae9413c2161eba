/*
 * Loads an AnyThink banner ad into an ATBannerView and places that view into a container the
 * caller passes in. performLoad builds the view at full screen width and 250 dp tall. It attaches
 * a listener that calls register() on success or passes a Throwable to callback.onLoadError on
 * failure, then starts the load and keeps the view in bannerView. dispatch later moves that view
 * into a ViewGroup, and performShow destroys it. Both do nothing while bannerView is null, so
 * performLoad has to run first.
 */
package ads.topon;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.telvatro.phoneclean.utils.throwable.AdThrowable;
import com.telvatro.phoneclean.utils.throwable.CustomThrowable;

import ads.base.AdLoadTask;
import strings.StringDecoder;

public final class BannerAdAdapter extends AdLoadTask {
    /**
     * Set only once loadAd() has been called, so it stays null until the first performLoad with a
     * non-null activity.
     */
    public ATBannerView bannerView;

    @Override
    public final void performLoad(Activity activity) {
        // A null activity skips the load with no callback and leaves bannerView unchanged.
        if (activity == null) return;

        // The view is built on the application context, not on the activity itself.
        ATBannerView bannerView = new ATBannerView(activity.getApplicationContext());
        bannerView.setPlacementId(getConfig().placementId);
        // Width is the raw display width in pixels, used with no dp conversion.
        int screenWidth = bannerView.getResources().getDisplayMetrics().widthPixels;
        int bannerHeight = 250;
        // Converts 250 dp with the display density: at a density of 2.75 this gives 250 × 2.75 =
        // 687.5, cast to 687 px.
        int pixelHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                bannerHeight,
                activity.getApplicationContext().getResources().getDisplayMetrics());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth, pixelHeight);
        bannerView.setLayoutParams(layoutParams);
        bannerView.setBannerAdListener(new ATBannerListener() {

            @Override
            public void onBannerLoaded() {
                register();
            }

            @Override
            public void onBannerFailed(AdError adError) {
                if (adError == null) {
                    if (callback != null) {
                        String message = StringDecoder.decodeString("");
                        int errorCode = com.telvatro.phoneclean.core.ad.impl.data.AdError.LOAD_FAILED.code;
                        callback.onLoadError(new CustomThrowable(message));
                    }
                } else {
                    // The SDK error keeps its description and numeric code; Integer.parseInt
                    // throws NumberFormatException if getCode() is not a plain integer string.
                    if (callback != null) callback.onLoadError(new AdThrowable(
                            adError.getDesc(),
                            Integer.parseInt(adError.getCode())));
                }
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                if (callback != null) callback.onAdImpression();
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
            }
        });
        bannerView.loadAd();
        // Stored so dispatch and performShow can reach the view after the asynchronous load.
        this.bannerView = bannerView;
    }

    @Override
    public final void performShow() {
        // Does nothing if no load has been started.
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public final void dispatch(Object object, int resource) {
        // Any target that is not a ViewGroup, null included, goes to the callback as an error
        // instead.
        if (object instanceof ViewGroup) {
            if (bannerView != null) {
                // Remove current view from previous container
                ViewGroup previousContainer = (ViewGroup) bannerView.getParent();
                // A View can have only one parent, so addView below would throw
                // IllegalStateException if the banner were still attached elsewhere.
                if (previousContainer != null) {
                    previousContainer.removeView(bannerView);
                }

                ViewGroup viewContainer = (ViewGroup) object;
                // Clear the container
                viewContainer.removeAllViews();
                // Show the container
                viewContainer.setVisibility(View.VISIBLE);
                // Add current view
                viewContainer.addView(bannerView);

                // Fires only after the view is attached; with a null bannerView nothing is added
                // and no callback runs.
                if (callback != null) callback.onAdClicked();
            }
        } else {
            if (callback != null) {
                String message = StringDecoder.decodeString("");
                int errorCode = com.telvatro.phoneclean.core.ad.impl.data.AdError.INVALID_CONTAINER.code;
                callback.onLoadError(new CustomThrowable(message));
            }
        }
    }

}
