/*
 * Process-wide entry point that owns one ExecutorManager and turns plain Runnables into
 * PrioritizedTask wrappers that carry a priority before routing them by thread type. Every path
 * ends in execute, which forwards to execute2 and swallows anything thrown during dispatch.
 * Several methods choose between dispatching and running inline depending on whether the caller is
 * on the main looper, and postOnSpecialThread runs inline when the caller's thread already has the
 * type 6 name. Delays are done by sleeping inside the worker, not by a timer.
 */
package com.anythink.core.common.util.thread;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.strings.ReflectHelper;

public class ThreadDispatcher {

    public static final int THREAD_TYPE_1 = 1;
    public static final int THREAD_TYPE_2 = 2;
    public static final int THREAD_TYPE_3 = 3;
    public static final int THREAD_TYPE_4 = 4;

    public static final int THREAD_TYPE_5 = 5;

    public static final int THREAD_TYPE_6 = 6;
    public static final int THREAD_TYPE_7 = 7;

    public static final int THREAD_TYPE_8 = 8;

    public static final int THREAD_TYPE_9 = 9;
    public static final int THREAD_TYPE_10 = 10;
    public static final int THREAD_TYPE_11 = 11;
    public static final int THREAD_TYPE_12 = 12;

    public static final int THREAD_TYPE_13 = 13;
    public static final int THREAD_TYPE_14 = 14;

    public static final int THREAD_TYPE_15 = 15;
    public static final int THREAD_TYPE_16 = 16;

    // 单线程
    public static final int THREAD_TYPE_17 = 17;

    /**
     * Volatile so the double-checked lazy init publishes a fully constructed dispatcher.
     */
    private static volatile ThreadDispatcher instance;

    private final ExecutorManager executorManager;

    private ThreadDispatcher() {
        executorManager = new ExecutorManager();
    }

    public static ThreadDispatcher getInstance() {
        if (instance == null) {
            synchronized (ThreadDispatcher.class) {
                if (instance == null) {
                    instance = new ThreadDispatcher();
                }
            }
        }

        return instance;
    }

    /**
     * True only when the calling thread's looper is the main one; threads without a looper return
     * false.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public final Handler getHandler(int threadType) {

        return executorManager.getHandler(threadType);

    }

    private static void noOp() {}

    private void postCpuTask(Runnable runnable) {
        postOn(runnable, THREAD_TYPE_13);
    }

    /**
     * Any throwable from routing, such as a rejection, is swallowed, so the caller never learns
     * that the task was not queued.
     */
    public final void execute(final PrioritizedTask runnable, int type) {

        try {

            executorManager.execute2(runnable, type);

        } catch (Throwable ignored) {

        }

    }

    /**
     * Always dispatches; type 2 has no case in execute2, so it lands on the cached pool.
     */
    public final void post(Runnable runnable) {
        postOnOrRun(runnable, THREAD_TYPE_2, true);
    }

    /**
     * 在主线程调用时投递到指定线程，否则直接执行。
     */
    public final void postOn(Runnable runnable, int type) {

        // Off the main thread the runnable runs synchronously on the caller, which blocks until it
        // finishes.
        boolean filter = isMainThread();
        if (filter) {
            postOnOrRun(runnable, type, true);
        } else {
            runnable.run();
        }

    }

    /**
     * With onThread true the task is always dispatched. With false it is dispatched only from the
     * main thread and otherwise runs inline.
     */
    public final void postOnOrRun(final Runnable runnable, int type, boolean onThread) {
        if (onThread) {
            postDelayedOn(runnable, 0L, type);
        } else {
            boolean filter = isMainThread();
            if (filter) {
                postDelayedOn(runnable, 0L, type);
            } else {
                runnable.run();
            }
        }
    }

    public final void execute(Runnable runnable, int type, boolean onThread) {
        postOnOrRun(runnable, type, onThread);
    }

    public final void postDelayed(Runnable r, long delayMs) {
        postDelayedOn(r, delayMs, THREAD_TYPE_2);
    }

    public final void executeDelayed(Runnable r, long delayMs) {
        postDelayed(r, delayMs);
    }

    public final void executeTyped(Runnable runnable, int type) {
        postOn(runnable, type);
    }

    /**
     * A null task is ignored. A positive delay is slept on the worker thread, which holds a pool
     * thread for the whole delay; zero or negative skips the sleep.
     */
    public final void postDelayedOn(final Runnable task, final long duration, int type) {
        if (task != null) {
            PrioritizedTask runnable = new PrioritizedTask() {
                @Override
                public final void runTask() {
                    if (duration > 0L) {
                        try {
                            // An interrupt only cuts the wait short; the task still runs.
                            Thread.sleep(duration);
                        } catch (InterruptedException ignored) {
                        }
                    }
                    ReflectHelper.decodeString("");
                    isMainThread();
                    task.run();
                }
            };
            // Priority is the current time in whole seconds; for example, 5,500 ms becomes 5.
            runnable.setPriority((int) (System.currentTimeMillis() / 1000L));
            execute(runnable, type);
        }
    }

    public final void postCpu(Runnable runnable) {
        postOnOrRun(runnable, THREAD_TYPE_13, true);
    }

    public final void postOnSpecialThread(Runnable runnable) {
        String threadName = ExecutorManager.getThreadName(THREAD_TYPE_6);
        // Compares the current thread's name with the type 6 name; a match runs the runnable
        // immediately instead of queueing it.
        boolean isRepeat = TextUtils.equals(Thread.currentThread().getName(), threadName);
        if (isRepeat) {
            runnable.run();
        } else if (runnable != null) {
            PrioritizedTask task = new PrioritizedTask() {
                @Override
                public final void runTask() {
                    runnable.run();
                }
            };
            task.setPriority((int) (System.currentTimeMillis() / 1000L));

            execute(task, THREAD_TYPE_6);
        }
    }
}
