/*
 * Wraps one NativeController for a native ad unit: initController builds it from the callback and
 * tracking listener held at that moment, and the other instance methods forward loading, view
 * registration, release and id queries to it. load, loadWithMessage and cancelLoad all go through
 * dispatchError, which does nothing until a controller exists. If the callback says a load is
 * already running, a load error is reported through the callback on the main thread. Otherwise the
 * callback is reset and the controller gets the type and message. Setters called after
 * initController change only this presenter's fields, not the references already handed to the
 * controller.
 */
package com.mbridge.msdk.mbnative.presenter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.mbridge.msdk.foundation.tools.FileIOUtils;
import com.mbridge.msdk.foundation.tools.NumberUtils;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.mbnative.callback.NativeAdCallback;
import com.mbridge.msdk.mbnative.controller.NativeController;
import com.mbridge.msdk.mbnative.controller.NativePreloader;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.NativeListener;

import java.util.List;
import java.util.Map;

import app.strings.ReflectHelper;

public class NativeAdPresenter {
    /**
     * Null until initController runs; every forwarding method except releaseController checks it
     * first.
     */
    private NativeController controller;
    private NativeAdCallback callback;

    private NativeListener.NativeTrackingListener trackingListener;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread whatever thread
     * dispatchError was called from.
     */
    private Handler        mainHandler  = new Handler(Looper.getMainLooper());

    public NativeAdPresenter() {}

    public NativeAdPresenter(NativeAdCallback callback, NativeListener.NativeTrackingListener trackingListener) {
        this.callback         = callback;
        this.trackingListener = trackingListener;
    }

    /**
     * Type 0 comes from load and loadWithMessage, type 1 from cancelLoad; message is empty except
     * for loadWithMessage.
     */
    private void dispatchError(final int type, final String message) {
        if (controller != null) {
            // A load already in progress is answered with a failure instead of a second load being
            // started.
            if (callback != null && callback.isLoading()) {
                // the failure is reported on the main thread
                if (NumberUtils.isMainThread()) {
                    reportLoadFailure();
                } else {
                    // The posted task runs later on the main looper, so dispatchError returns
                    // before the failure is delivered.
                    mainHandler.post(new Runnable() {
                        @Override
                        public final void run() {
                            NativeAdPresenter.invokeFailure(NativeAdPresenter.this);
                        }
                    });
                }
            } else {
                // The reset runs before the controller is asked to load.
                if (callback != null) {
                    callback.reset();
                }
                controller.load(type, message);
            }
        }
    }

    /**
     * Static bridge that lets the anonymous Runnable reach the private reportLoadFailure.
     */
    public static void invokeFailure(NativeAdPresenter adPresenter) {
        adPresenter.reportLoadFailure();
    }

    /**
     * Called only after dispatchError has checked that callback is non-null; the error is
     * delivered before the reset.
     */
    private void reportLoadFailure() {
        callback.onAdLoadError(ReflectHelper.decodeString(""));
        callback.reset();
    }


    /**
     * Static, so it needs no presenter or controller; each call builds a fresh NativePreloader.
     */
    public static void preload(Map<String, Object> nativeParams, int loadNum) {
        SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        NativePreloader nativePreloader = new NativePreloader();
        nativePreloader.preload(nativeParams, loadNum);
    }

    public final void cancelLoad()                                   { dispatchError(1, ""); }
    /**
     * Any exception from clearing the cache is logged and swallowed.
     */
    public final void clearAdCache()                                 {
        try {
            FileIOUtils.clearCache();
        } catch (Exception e) {
            SdkLog.error(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        }
    }
    public final void initController(Context context, Resources res, Map<String, Object> nativeParams) {
        // Replaces any earlier controller without calling its release.
        this.controller = new NativeController(callback, trackingListener, nativeParams, context);
    }
    public final void load()                                         { dispatchError(0, ""); }
    public final void loadWithMessage(String adm)                   { dispatchError(0, adm); }
    public final void setCallback(NativeAdCallback callback)         { this.callback = callback; }
    public final void setTrackingListener(NativeListener.NativeTrackingListener trackingListener) {
        this.trackingListener = trackingListener;
    }

    /**
     * With no controller this returns without error; note the controller takes campaign before
     * view.
     */
    public final void registerView(View view, Campaign campaign) {
        SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        if (controller == null) {
            return;
        }
        controller.registerView(campaign, view);
    }

    /**
     * clickViews is passed through unchanged to the controller.
     */
    public final void registerViewWithList(View view,List<View> clickViews, Campaign campaign) {
        if (controller == null) {
            return;
        }
        controller.registerViewList(campaign, view, clickViews);
    }
    public final void unregisterView(View view, Campaign campaign) {
        SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        if (controller == null) {
            return;
        }
        controller.unregisterView(campaign, view);
    }

    public final void unregisterViewWithList(View view, List<View> clickViews, Campaign campaign) {
        SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        if (controller == null) {
            return;
        }
        controller.unregisterViewList(campaign, view, clickViews);
    }

    /**
     * With no controller the call throws NullPointerException, which the catch logs instead of
     * propagating.
     */
    public final void releaseController() {
        try {
            controller.release();
        } catch (Exception e) {
            SdkLog.error(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        }
    }




    /**
     * Returns an empty string, never null, when no controller exists.
     */
    public final String getRequestId() {
        if (controller != null) {
            return controller.getRequestId();
        }
        return "";
    }

    /**
     * Same fallback as getRequestId: an empty string when no controller exists.
     */
    public final String getExtraInfo() {
        if (controller != null) {
            return controller.getExtraInfo();
        }
        return "";
    }
}
