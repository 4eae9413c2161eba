/*
 * Creates an IronSource rectangle banner, keeps it in a field and later moves it into the
 * ViewGroup handed to dispatch. Listener events reach the inherited callback. performLoad has to
 * run first, because dispatch and performShow do nothing while banner is null.
 */
package splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.telvatro.phoneclean.core.ad.impl.data.AdError;
import com.telvatro.phoneclean.utils.throwable.AdThrowable;
import com.telvatro.phoneclean.utils.throwable.CustomThrowable;

import ads.base.AdLoadTask;

// The IronSource slot of the banner type: a medium rectangle shown in the container it is handed, as the other platforms' banners
public final class SplashAd extends AdLoadTask {
    public IronSourceBannerLayout banner;

    @Override
    public void performLoad(Activity activity) {
        // Without an activity, nothing is created and no callback fires.
        if (activity == null) {
            return;
        }
        IronSourceBannerLayout layout = IronSource.createBanner(activity, ISBannerSize.RECTANGLE);
        layout.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                // A successful load is reported through the inherited register() rather than
                // through the callback.
                register();
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
                // callback may be null. The IronSource error message and code are wrapped in an
                // AdThrowable.
                if (callback != null) {
                    callback.onLoadError(new AdThrowable(error.getErrorMessage(), error.getErrorCode()));
                }
            }

            @Override
            public void onBannerAdClicked() {
                if (callback != null) {
                    callback.onAdImpression();
                }
            }
        });
        // Stored before loadBanner starts, so the view exists even while the load is still
        // pending.
        banner = layout;
        IronSource.loadBanner(layout);
    }

    @Override
    public void performShow() {
        if (banner != null) {
            IronSource.destroyBanner(banner);
        }
    }

    @Override
    public void dispatch(Object target, int code) {
        // Any target that is not a ViewGroup is reported as an INVALID_CONTAINER error, and
        // nothing is moved.
        if (!(target instanceof ViewGroup)) {
            if (callback != null) {
                callback.onLoadError(new CustomThrowable(AdError.INVALID_CONTAINER.name()));
            }
            return;
        }
        if (banner != null) {
            // A View can have only one parent, and addView throws IllegalStateException for a
            // child that still has one. So the banner is first detached from any earlier
            // container.
            ViewGroup parent = (ViewGroup) banner.getParent();
            if (parent != null) {
                parent.removeView(banner);
            }
            ViewGroup container = (ViewGroup) target;
            // Clears whatever the container held and makes it visible, so the banner becomes its
            // only child.
            container.removeAllViews();
            container.setVisibility(View.VISIBLE);
            container.addView(banner);
            if (callback != null) {
                callback.onAdClicked();
            }
        }
    }
}
