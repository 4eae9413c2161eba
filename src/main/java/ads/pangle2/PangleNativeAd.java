/*
 * Requests a native ad for the configured unit ID and wraps a loaded ad in a PangleNativeView
 * built with this task's config and callback, then calls register(). dispatch asks that view to
 * build a layout for the given types and places it in the caller's ViewGroup. Failures and null
 * ads reach the callback through onLoadError.
 */
package ads.pangle2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.telvatro.phoneclean.core.ad.impl.adtype.view.pangle.PangleNativeView;
import com.telvatro.phoneclean.core.ad.impl.data.AdError;
import com.telvatro.phoneclean.utils.throwable.AdThrowable;
import com.telvatro.phoneclean.utils.throwable.CustomThrowable;

import ads.base.AdLoadTask;
import app.strings.ReflectHelper;

public final class PangleNativeAd extends AdLoadTask {
    /**
     * Null until a successful load; dispatch and performShow skip their work while it is null.
     */
    public PangleNativeView nativeView;

    @Override
    public final void performLoad(final Activity activity) {
        // With no activity, no request is made and no callback fires.
        if (activity == null) return;
        PAGNativeRequest request = new PAGNativeRequest();
        String name = getConfig().unitId;
        PAGNativeAd.loadAd(name, request, new PAGNativeAdLoadListener() {
            @Override
            public void onAdLoaded(PAGNativeAd ad) {
                // A null ad is reported as an error, and register() is not called.
                if (ad == null) {
                    if (callback != null) {
                        String message = ReflectHelper.decode("");
                        callback.onLoadError(new CustomThrowable(message));
                    }
                    return;
                }
                // The callback reference is passed as it stands now, so a callback assigned to
                // this task later is not seen by the view. The last argument is a Kotlin function
                // that does nothing and returns Unit.
                nativeView = new PangleNativeView(activity.getApplicationContext(), ad, getConfig(), callback, () -> kotlin.Unit.INSTANCE);
                register();
            }

            @Override
            public void onError(int code, String message) {
                if (callback != null) callback.onLoadError(new AdThrowable(message, code));
            }
        });

    }

    @Override
    public final void performShow() {
        if (nativeView != null && nativeView.mediaContainer != null) {
            nativeView.mediaContainer.removeAllViews();
        }
    }

    @Override
    public final void dispatch(Object adView, int types) {
        if (!(adView instanceof ViewGroup)) {
            if (callback != null) {
                String message = ReflectHelper.decode("");
                callback.onLoadError(new CustomThrowable(message));
            }
            return;
        }
        if (nativeView != null) {
            // A view is built on every dispatch, and the result may already have a parent, so it
            // is detached below before addView.
            View view = nativeView.createView(types);
            ViewGroup parentView = (ViewGroup) view.getParent();
            if (parentView != null) {
                parentView.removeView(view);
            }
            ViewGroup container = (ViewGroup) adView;
            // Existing children are removed so the ad view becomes the container's only content.
            container.removeAllViews();
            container.setVisibility(View.VISIBLE);
            container.addView(view);
            if (callback != null) {
                callback.onAdClicked();
            }
        }
    }

}
