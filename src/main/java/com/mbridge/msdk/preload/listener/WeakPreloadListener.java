/*
 * Wraps a PreloadListener in a WeakReference so that holding this adapter does not keep the
 * caller's listener reachable. It forwards success and failure to that listener while the listener
 * still exists. It also carries a preloaded flag that callers set and read through its accessors.
 */
package com.mbridge.msdk.preload.listener;

import com.mbridge.msdk.out.PreloadListener;

import java.lang.ref.WeakReference;

/**
 * Forwards preload callbacks to a weakly held listener.
 */
public final class WeakPreloadListener implements PreloadListener {

    /**
     * Stays null when the constructor is given null, which is why each callback checks it before
     * calling get.
     */
    public WeakReference<PreloadListener> listenerRef;

    private int retryCount = 0;

    private boolean preloaded = false;

    public WeakPreloadListener(PreloadListener listener) {
        if (listener != null) {
            this.listenerRef = new WeakReference<PreloadListener>(listener);
        }
    }

    public final void setPreloaded(boolean preloaded) {
        this.preloaded = preloaded;
    }

    public final boolean isPreloaded() {
        return this.preloaded;
    }

    @Override
    public final void onPreloadFaild(String message) {
        // Once the listener has been collected, the callback is dropped without notice.
        if (this.listenerRef != null && this.listenerRef.get() != null) {
            this.listenerRef.get().onPreloadFaild(message);
        }

    }

    @Override
    public final void onPreloadSucceed() {
        if (this.listenerRef != null && this.listenerRef.get() != null) {
            this.listenerRef.get().onPreloadSucceed();
        }

    }
}
