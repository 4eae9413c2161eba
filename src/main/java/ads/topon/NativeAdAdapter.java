/*
 * Requests an AnyThink native ad and renders it into a container the caller passes in, through an
 * AtNativeView. performLoad creates an ATNative loader with a listener, starts the request and
 * stores the loader in adLoader. On success the listener reads the NativeAd back through that
 * field, wraps it in an AtNativeView and calls register(); otherwise it passes a Throwable to
 * callback.onLoadError. dispatch inflates the given layout resource from nativeView and attaches
 * it to the container. performShow destroys the NativeAd and clears the view's media container.
 */
package ads.topon;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.telvatro.phoneclean.core.ad.impl.adtype.view.topon.AtNativeView;
import com.telvatro.phoneclean.utils.throwable.AdThrowable;
import com.telvatro.phoneclean.utils.throwable.CustomThrowable;

import ads.base.AdLoadTask;
import strings.StringDecoder;

public final class NativeAdAdapter extends AdLoadTask {
    /**
     * Set only in onNativeAdLoaded, so it stays null until a load returns an ad.
     */
    public AtNativeView nativeView;
    /**
     * The listener reads the loaded ad through this field, not through a captured local, so it
     * relies on the assignment after makeAdRequest having already happened.
     */
    public ATNative adLoader;
    /**
     * Null until a load succeeds, and also null when the loader reports success but holds no ad.
     */
    public NativeAd nativeAd;

    @Override
    public final void performLoad(Activity activity) {
        // A null activity returns without starting a request or reporting anything.
        if (activity == null) return;

        System.currentTimeMillis();
        ATNative adLoader = new ATNative(activity,
                getConfig().placementId,
                new ATNativeNetworkListener() {
                    @Override
                    public void onNativeAdLoaded() {
                        ATNative loader = NativeAdAdapter.this.adLoader;
                        nativeAd = loader != null ? loader.getNativeAd() : null;
                        // A success event with no ad available is reported to the callback as an
                        // error rather than registered.
                        if (nativeAd != null) {
                            // The view receives the application context, the config and the
                            // current callback; the trailing lambda does nothing and returns Unit.
                            nativeView = new AtNativeView(activity.getApplicationContext(), nativeAd, getConfig(), callback, () -> kotlin.Unit.INSTANCE);
                            register();
                        } else {
                            if (callback != null) {
                                String message = StringDecoder.decodeString("");
                                int errorCode = com.telvatro.phoneclean.core.ad.impl.data.AdError.NO_AD.code;
                                callback.onLoadError(new CustomThrowable(message));
                            }
                        }
                    }

                    @Override
                    public void onNativeAdLoadFail(AdError adError) {
                        if (adError == null) {
                            if (callback != null) {
                                String message = StringDecoder.decodeString("");
                                int errorCode = com.telvatro.phoneclean.core.ad.impl.data.AdError.LOAD_FAILED.code;
                                callback.onLoadError(new CustomThrowable(message));
                            }
                        } else {
                            // Integer.parseInt throws NumberFormatException if the SDK code is not
                            // a plain integer string.
                            if (callback != null) callback.onLoadError(new AdThrowable(
                                    adError.getDesc(),
                                    Integer.parseInt(adError.getCode())));
                        }
                    }
                });
        adLoader.makeAdRequest();
        this.adLoader = adLoader;
    }

    @Override
    public final void performShow() {
        // Each step is null-checked, so calling this before or without a successful load does
        // nothing.
        if (nativeAd != null) {
            nativeAd.destory();
        }
        // The media container is emptied only when both the view and its container exist.
        if (nativeView != null) {
            if (nativeView.mediaContainer != null) {
                nativeView.mediaContainer.removeAllViews();
            }
        }
    }

    @Override
    public final void dispatch(Object object, int resource) {
        // Any target that is not a ViewGroup, null included, is reported to the callback as an
        // error.
        if (object instanceof ViewGroup) {
            if (nativeView != null) {
                // The layout resource id is passed straight to inflateLayout, and the returned
                // view is the one attached below.
                View overlayView = nativeView.inflateLayout(resource);

                // Remove overlay view from previous container
                ViewGroup previousContainer = (ViewGroup) overlayView.getParent();
                // addView throws IllegalStateException for a view that already has a parent, so
                // the view is detached from its current parent first.
                if (previousContainer != null) {
                    previousContainer.removeView(overlayView);
                }

                ViewGroup viewContainer = (ViewGroup) object;
                // Clear the container
                viewContainer.removeAllViews();
                // Show the container
                viewContainer.setVisibility(View.VISIBLE);
                // Add current view
                viewContainer.addView(overlayView);

                // Fires only after the view is attached; with a null nativeView nothing is
                // inflated and no callback runs.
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
