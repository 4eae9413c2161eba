/*
 * Lazily creates three shared ThreadPoolExecutors and returns the same instance on later calls.
 * Each pool uses a bounded LinkedBlockingQueue with DiscardPolicy, so a task that arrives when the
 * queue is full and the pool is at its maximum thread count is dropped without an exception. Each
 * thread factory wraps the default factory and only renames the thread it creates.
 */
package com.anythink.expressad.foundation.threadpool;

import androidx.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.strings.ReflectHelper;

public final class ThreadPoolManager {

    private static ThreadPoolExecutor singleExecutor;

    /**
     * Being public, this can still be null when read before getMainExecutor has run.
     */
    public static ThreadPoolExecutor mainExecutor;

    private static ThreadPoolExecutor cachedExecutor;


    public static ThreadPoolExecutor getMainExecutor() {
        if (mainExecutor == null) {
            ThreadFactory threadFactory = new ThreadFactory() {
                @Override
                public final Thread newThread(@NonNull Runnable r) {
                    Thread thread = Executors.defaultThreadFactory().newThread(r);
                    thread.setName(ReflectHelper.decodeString(""));
                    return thread;
                }
            };
            // ThreadPoolExecutor adds threads beyond the 5 core ones only once the 60-slot queue
            // is full. With 5 busy threads, tasks 6 to 65 wait in the queue, tasks 66 to 70 start
            // extra threads, and task 71 is discarded. Threads above the core count end after 15
            // ms idle.
            mainExecutor = new ThreadPoolExecutor(5, 10, 15, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<>(60), threadFactory, new ThreadPoolExecutor.DiscardPolicy());
        }

        return mainExecutor;
    }

    public static ThreadPoolExecutor getSingleExecutor() {
        if (singleExecutor == null) {
            ThreadFactory threadFactory = new ThreadFactory() {
                @Override
                public final Thread newThread(@NonNull Runnable r) {
                    Thread thread = Executors.defaultThreadFactory().newThread(r);
                    thread.setName(ReflectHelper.decodeString(""));
                    return thread;
                }
            };
            // One thread and one queue slot: while a task runs and another waits, a third
            // submission is discarded.
            singleExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<>(1), threadFactory, new ThreadPoolExecutor.DiscardPolicy());
        }

        return singleExecutor;
    }


    private static ThreadPoolExecutor getCachedExecutor() {
        if (cachedExecutor == null) {
            ThreadFactory threadFactory = new ThreadFactory() {
                @Override
                public final Thread newThread(@NonNull Runnable r) {
                    Thread thread = Executors.defaultThreadFactory().newThread(r);
                    thread.setName(ReflectHelper.decodeString(""));
                    return thread;
                }
            };
            // Follows the main pool's pattern, but with up to 200 threads. Extra threads start
            // only after 60 tasks are queued, and threads above the core count end after 5 ms
            // idle.
            cachedExecutor = new ThreadPoolExecutor(5, 200, 5, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<>(60), threadFactory, new ThreadPoolExecutor.DiscardPolicy());
        }

        return cachedExecutor;
    }

}
