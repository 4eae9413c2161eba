/*
 * Runs work on the Android main thread or on one shared background WorkerThread, optionally after
 * a delay, and builds a thread pool sized to the CPU count. Both handlers are created in the
 * static initializer, so they exist before any method can be called. The instance methods post and
 * postWorker are zero-delay shortcuts for the static delayed variants.
 */
package com.ironsource.environment.threads;

import app.io.Checks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.strings.ReflectHelper;

public final class TaskRunner {
    public static final TaskRunner instance = new TaskRunner();
    public static final Handler mainHandler;
    public static final WorkerThread workerThread;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
        String decrypted = ReflectHelper.decodeString("");
        WorkerThread thread = new WorkerThread(decrypted);
        // The thread must start before createHandler. HandlerThread.getLooper returns null for a
        // thread that has not started, and a Handler cannot be built on a null Looper.
        thread.start();
        thread.createHandler();
        workerThread = thread;
    }

    private TaskRunner() {
    }

    public final void post(Runnable runnable) {
        Checks.checkNotNullParameter(runnable, ReflectHelper.decodeString(""));
        postDelayed(runnable, 0);
    }

    public final void postWorker(Runnable runnable) {
        Checks.checkNotNullParameter(runnable, ReflectHelper.decodeString(""));
        postWorkerDelayed(runnable, 0);
    }

    /**
     * Core and maximum size are both the processor count, and the LinkedBlockingQueue has no
     * capacity bound, so the pool never grows past that count. With 8 processors, 8 threads run
     * and a ninth task waits in the queue.
     */
    public static ThreadPoolExecutor newExecutor() {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        return new ThreadPoolExecutor(
                availableProcessors,
                Runtime.getRuntime().availableProcessors(),
                Long.MAX_VALUE,
                TimeUnit.NANOSECONDS,
                new LinkedBlockingQueue()
        );
    }

    /**
     * Removes pending posts of this runnable from the main handler only; runnables posted to the
     * worker thread are not affected.
     */
    public static void cancel(Runnable runnable) {
        Checks.checkNotNullParameter(runnable, ReflectHelper.decodeString(""));
        mainHandler.removeCallbacks(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        Checks.checkNotNullParameter(runnable, ReflectHelper.decodeString(""));
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void postWorkerDelayed(Runnable runnable, long delayMillis) {
        Checks.checkNotNullParameter(runnable, ReflectHelper.decodeString(""));
        workerThread.postDelayed(runnable, delayMillis);
    }
}
