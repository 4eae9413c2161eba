/*
 * A named HandlerThread that owns a Handler on its own Looper. The Handler is created only when
 * createHandler is called after start; until then, postDelayed silently drops every runnable.
 */
package com.ironsource.environment.threads;

import app.io.Checks;

import android.os.Handler;
import android.os.HandlerThread;

import app.strings.ReflectHelper;

public final class WorkerThread extends HandlerThread {
    public Handler handler;

    public WorkerThread(String name) {
        super(name);
        Checks.checkNotNullParameter(name, ReflectHelper.decodeString(""));
    }

    public final void postDelayed(Runnable runnable, long delayMillis) {
        Checks.checkNotNullParameter(runnable, ReflectHelper.decodeString(""));
        Handler handler = this.handler;
        // Before createHandler runs, the runnable is discarded rather than queued, so nothing
        // posted earlier will ever execute.
        if (handler == null) return;
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * Call only after start(); getLooper blocks until the Looper exists but returns null on an
     * unstarted thread.
     */
    public final void createHandler() {
        this.handler = new Handler(getLooper());
    }
}
