/*
 * Holds the state shared between the ad launcher and the ad page: the view to show and the
 * callback that closes the page. The single instance is the state field of the nested holder
 * class.
 */
package com.telvatro.phoneclean.ui.ad;

import android.view.View;

import java.lang.ref.WeakReference;

public final class NativeAdState {
    public static final NativeAdTag tag = new NativeAdTag();
    public static final NativeAdState instance;


    public INativeIntCallback closeCallback;

    public WeakReference<View> viewRef;

    static {
        // shared instance created by the holder class
        instance = NativeAdSingletons.state;
    }

    public static final class NativeAdTag {

    }

    /**
     * Does nothing when no page has registered a callback.
     */
    public final void close() {
        INativeIntCallback callback = this.closeCallback;
        if (callback != null) {
            callback.onClose();
        }
    }

    public static final class NativeAdSingletons {
        public static final NativeAdSingletons instance = new NativeAdSingletons();
        public static final NativeAdState state = new NativeAdState();
    }
}
