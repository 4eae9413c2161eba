/*
 * Loads a Pangle native ad for the configured unit and later shows it by launching AdActivity with
 * a view built from it. performLoad keeps the loaded ad in nativeView through a PangleNativeView
 * that holds the inherited callback, then calls register. dispatch depends on that field, so it
 * must follow a successful load. Load errors and refused shows go through the inherited callback
 * when one is set, and dispatch clears the cached slot when the view is missing or the launch
 * fails.
 */
package com.telvatro.phoneclean.core.ad.impl.adtype.in.pangle;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import ads.base.AdLoadTask;

import adcache.AdCache;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.telvatro.phoneclean.core.ad.impl.adtype.view.pangle.PangleNativeView;
import com.telvatro.phoneclean.ui.ad.AdActivity;
import com.telvatro.phoneclean.utils.throwable.AdThrowable;
import com.telvatro.phoneclean.utils.throwable.CustomThrowable;

import strings.StringDecoder;

public final class PangleNativeAd extends AdLoadTask {
    public PangleNativeView nativeView;

    @Override
    public final void performLoad(final Activity activity) {
        // A null activity ends the load with no callback at all, so the caller receives no error.
        if (activity == null) return;

        PAGNativeRequest request = new PAGNativeRequest();
        String unitId = getConfig().unitId;
        PAGNativeAd.loadAd(unitId, request, new PAGNativeAdLoadListener() {
            @Override
            public void onAdLoaded(final PAGNativeAd nativeAd) {
                // A null ad in the success callback is reported as a load error, and register is
                // not reached.
                if (null == nativeAd) {
                    if (callback != null) {
                        String message = StringDecoder.decodeString("");
                        callback.onLoadError(new CustomThrowable(message));
                    }
                } else {
                    // The view is built on the application context rather than on the activity
                    // itself.
                    Context appContext = activity.getApplicationContext();
                    nativeView = new PangleNativeView(appContext, nativeAd, getConfig(), callback
                            , new PangleAdLoadedAction(PangleNativeAd.this));
                    register();
                }
            }

            @Override
            public void onError(final int code, final String message) {
                if (callback != null) {
                    // The SDK's numeric error code travels with its message inside AdThrowable.
                    callback.onLoadError(new AdThrowable(message, code));
                }
            }
        });
    }

    @Override
    public final void performShow() {
        if (null == nativeView) return;
        // Only the media container's children are cleared here; no view is attached.
        if (null != nativeView.mediaContainer) {
            nativeView.mediaContainer.removeAllViews();
        }
    }

    @Override
    public final void dispatch(Object context, int layoutId) {
        // Any context that is not a FragmentActivity, null included, counts as a load error rather
        // than a finished ad.
        if (!(context instanceof FragmentActivity)) {
            if (callback != null) {
                String message = StringDecoder.decodeString("");
                callback.onLoadError(new CustomThrowable(message));
            }
            return;
        }

        // A host below RESUMED finishes the ad as failed but keeps the cached slot, unlike the two
        // failure cases after it.
        if (!((FragmentActivity) context).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            if (callback != null) {
                callback.onAdFinished(true);
            }
            return;
        }
        if (nativeView == null) {
            AdCache.instance.clearSlot(getConfig().slotId);
            if (callback != null) {
                callback.onAdFinished(true);
            }
            return;
        }

        View contentView = nativeView.createView(layoutId);
        // The launcher's boolean result chooses between reporting exposure and clearing the slot
        // as a failed show.
        boolean result = AdActivity.launcher.launch((Activity) context, contentView);
        if (result) {
            if (callback != null) {
                callback.onAdExposed();
            }
        } else {
            AdCache.instance.clearSlot(getConfig().slotId);
            if (callback != null) {
                callback.onAdFinished(true);
            }
        }
    }
}
