/*
 * Process-wide singleton that owns one HandlerThread and posts Runnables to it through
 * a(Runnable), so posted work runs in posting order on that single thread.
 */
package com.ironsource.mediationsdk.a;

import android.os.Handler;
import android.os.HandlerThread;

public final class i extends Thread {

    public rZnThwbhzn hxzjHMn;
    public static i xMNYnN6nYxkzQnwxYxwn = null;

    public static synchronized i a() {
        if (xMNYnN6nYxkzQnwxYxwn == null) {
            xMNYnN6nYxkzQnwxYxwn = new i();
        }
        return xMNYnN6nYxkzQnwxYxwn;
    }

    private i() {
        this.hxzjHMn = new rZnThwbhzn();
        // The thread must be started before getLooper(), which blocks until the looper is ready
        // and returns null for a thread that is not alive.
        this.hxzjHMn.start();
        hxzjHMn.hxzjHMn = new Handler(hxzjHMn.getLooper());
    }

    /**
     * Synchronized posting. If the wrapper or its Handler is null, the runnable is dropped without
     * notice.
     */
    public final synchronized void a(Runnable runnable) {
        if (this.hxzjHMn == null) {
            return;
        }

        if (this.hxzjHMn.hxzjHMn != null) {
            this.hxzjHMn.hxzjHMn.post(runnable);
        }
    }

    // a subclass of handler thread & used as a wrapper for thread and handler
    public final class rZnThwbhzn extends HandlerThread {
        public Handler hxzjHMn;

        public rZnThwbhzn() {
            super("i");

            // Exceptions thrown by posted Runnables reach this handler instead of the default one.
            setUncaughtExceptionHandler(new com.ironsource.mediationsdk.logger.c());
        }
    }
}
