/*
 * Runs background tasks on two independent single-thread pools, each with its own unbounded FIFO
 * queue. Tasks sent to one side run one at a time in submission order, while the two sides can run
 * at the same time. Every task is wrapped in SafeRunnable, which swallows exceptions so they do
 * not escape the worker thread.
 */
package com.mbridge.msdk.tracker;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.strings.ReflectHelper;

final class TrackerExecutor {
    private final Executor primaryExecutor;
    private final Executor secondaryExecutor;

    public TrackerExecutor() {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // One thread for core and max with an unbounded queue: submissions queue instead of being
        // rejected while running, so the discard policy only applies after shutdown.
        primaryExecutor = new ThreadPoolExecutor(1, 1, 0L, unit, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public final Thread newThread(Runnable runnable) {
                return new Thread(runnable, ReflectHelper.decodeString(""));
            }
        }, new ThreadPoolExecutor.DiscardPolicy());
        secondaryExecutor = new ThreadPoolExecutor(1, 1, 0L, unit, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public final Thread newThread(Runnable runnable) {
                return new Thread(runnable, ReflectHelper.decodeString(""));
            }
        }, new ThreadPoolExecutor.DiscardPolicy());
    }

    public final void execute(Runnable runnable) {
        primaryExecutor.execute(new SafeRunnable(runnable));
    }

    public final void executeSecondary(Runnable runnable) {
        secondaryExecutor.execute(new SafeRunnable(runnable));
    }

    /**
     * A null task does nothing; only Exception is caught, so an Error still propagates and ends
     * the worker.
     */
    public static final class SafeRunnable implements Runnable {
        private final Runnable task;

        public SafeRunnable(Runnable task) {
            this.task = task;
        }

        @Override
        public final void run() {
            if (TrackerUtils.isNull(task)) {
                return;
            }
            try {
                task.run();
            } catch (Exception ex) {
                if (DebugConfig.enabled) {
                    ReflectHelper.decodeString("");
                    ReflectHelper.decodeString("");
                }
            }
        }
    }
}
