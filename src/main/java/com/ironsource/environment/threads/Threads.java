/*
 * Starts two named background WorkerThreads and a main-thread Handler when the class first
 * initializes. Callers can then post a Runnable with no delay to any of the three. getLooper
 * exposes the first background thread's Looper so other code can build its own Handler on that
 * thread.
 */
package com.ironsource.environment.threads;

import app.io.Checks;

import android.os.Handler;
import android.os.Looper;

import app.strings.ReflectHelper;

public final class Threads {
    public static final Threads instance = new Threads();
    public static final WorkerThread backgroundThread;
    public static final Handler mainHandler;
    public static final WorkerThread secondaryThread;

    static {
        Handler handler = new Handler(Looper.getMainLooper());
        mainHandler = handler;
        String decrypted = ReflectHelper.decodeString("");
        WorkerThread workerThread = new WorkerThread(decrypted);
        // On each thread, start must come before createHandler; otherwise getLooper yields null
        // and creating the Handler fails.
        workerThread.start();
        workerThread.createHandler();
        backgroundThread = workerThread;
        String decrypted2 = ReflectHelper.decodeString("");
        WorkerThread workerThread2 = new WorkerThread(decrypted2);
        workerThread2.start();
        workerThread2.createHandler();
        secondaryThread = workerThread2;
    }

    private Threads() {
    }

    public final void post(Runnable runnable) {
        Checks.checkNotNullParameter(runnable, ReflectHelper.decodeString(""));
        String decrypted = ReflectHelper.decodeString("");
        mainHandler.postDelayed(runnable, 0);
    }

    public final void postBackground(Runnable runnable) {
        Checks.checkNotNullParameter(runnable, ReflectHelper.decodeString(""));
        String decrypted = ReflectHelper.decodeString("");
        backgroundThread.postDelayed(runnable, 0);
    }

    public final void postSecondary(Runnable runnable) {
        Checks.checkNotNullParameter(runnable, ReflectHelper.decodeString(""));
        String decrypted = ReflectHelper.decodeString("");
        secondaryThread.postDelayed(runnable, 0);
    }

    /**
     * Returns the Looper of backgroundThread, not secondaryThread. Handlers built on it share a
     * message queue with postBackground tasks.
     */
    public static Looper getLooper() {
        return backgroundThread.getLooper();
    }
}
