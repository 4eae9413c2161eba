/*
 * Lazily creates and caches five thread pools of different sizes, plus one Handler bound to the
 * main looper, each returned by its own static getter. Every pool uses a capacity-bounded
 * LinkedBlockingQueue and DiscardPolicy. Once a pool's threads are at the maximum and its queue is
 * full, further tasks are dropped without an error. Each getter builds its object on the first
 * call and returns the same instance afterwards, and the null checks take no lock.
 */
package com.mbridge.msdk.foundation.same.threads2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import strings.StringDecoder;

public final class ThreadPools {
    private static ThreadPoolExecutor singlePool;
    /**
     * Public, so it can be read directly, but it stays null until getLargePool first runs.
     */
    public static ThreadPoolExecutor largePool; // large
    private static ThreadPoolExecutor mediumPool;
    private static ThreadPoolExecutor smallPool;//small
    private static Handler mainHandler;
    private static ThreadPoolExecutor cpuPool;

    public static ThreadPoolExecutor getSmallPool() {
        if (smallPool == null) {
            ThreadFactory threadFactory = new ThreadFactory() {
                @Override
                public final Thread newThread(@NonNull Runnable r) {
                    Thread thread = Executors.defaultThreadFactory().newThread(r);
                    thread.setName(StringDecoder.decodeString(""));
                    return thread;
                }
            };
            // The 2 core threads take tasks first, then the 10-slot queue fills, and only then are
            // threads added up to 5. That allows 5 running plus 10 queued, so a 16th concurrent
            // task is discarded.
            smallPool = new ThreadPoolExecutor(2, 5, 10, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(10), threadFactory, new ThreadPoolExecutor.DiscardPolicy());
            // Core threads also exit after 10 idle milliseconds, so an unused pool holds no
            // threads.
            smallPool.allowCoreThreadTimeOut(true);
        }
        return smallPool;
    }

    public static ThreadPoolExecutor getLargePool() {
        if (largePool == null) {
            ThreadFactory threadFactory = new ThreadFactory() {
                @Override
                public final Thread newThread(@NonNull Runnable r) {
                    Thread thread = Executors.defaultThreadFactory().newThread(r);
                    thread.setName(StringDecoder.decodeString(""));
                    return thread;
                }
            };
            // Up to 25 running plus 100 queued, so the 126th concurrent task is discarded.
            largePool = new ThreadPoolExecutor(5, 25, 10, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(100), threadFactory, new ThreadPoolExecutor.DiscardPolicy());
            largePool.allowCoreThreadTimeOut(true);
        }
        return largePool;
    }

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            // Runnables posted here run on the main thread.
            mainHandler = new MainHandler();
        }
        return mainHandler;
    }

    public static ThreadPoolExecutor getSinglePool() {
        if (singlePool == null) {
            ThreadFactory threadFactory = new ThreadFactory() {
                @Override
                public final Thread newThread(@NonNull Runnable r) {
                    Thread thread = Executors.defaultThreadFactory().newThread(r);
                    thread.setName(StringDecoder.decodeString(""));
                    return thread;
                }
            };
            // One thread and one queue slot: while a task runs and another waits, a third is
            // discarded. Core timeout is not enabled here, so the thread stays alive once started.
            singlePool = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(1), threadFactory, new ThreadPoolExecutor.DiscardPolicy());
        }
        return singlePool;
    }

    public static ThreadPoolExecutor getMediumPool() {
        if (mediumPool == null) {
            ThreadFactory threadFactory = new ThreadFactory() {
                @Override
                public final Thread newThread(@NonNull Runnable r) {
                    Thread thread = Executors.defaultThreadFactory().newThread(r);
                    thread.setName(StringDecoder.decodeString(""));
                    return thread;
                }
            };
            // Up to 15 running plus 100 queued, so the 116th concurrent task is discarded.
            mediumPool = new ThreadPoolExecutor(5, 15, 10, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(100), threadFactory, new ThreadPoolExecutor.DiscardPolicy());
            mediumPool.allowCoreThreadTimeOut(true);
        }
        return mediumPool;
    }

    public static ThreadPoolExecutor getCpuPool() {
        if (cpuPool == null) {
            ThreadFactory threadFactory = new ThreadFactory() {
                @Override
                public final Thread newThread(@NonNull Runnable r) {
                    // Unlike the other pools, threads come from new Thread rather than the default
                    // factory, so they inherit the creating thread's daemon flag and priority.
                    Thread thread = new Thread(r);
                    thread.setName(StringDecoder.decodeString(""));
                    return thread;
                }
            };
            int processors = Runtime.getRuntime().availableProcessors();
            // With 4 processors: 4 core, 8 maximum and 30 queue slots, so 38 tasks fit before
            // discards begin.
            cpuPool = new ThreadPoolExecutor(processors, processors * 2, 10, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(30), threadFactory, new ThreadPoolExecutor.DiscardPolicy());
            cpuPool.allowCoreThreadTimeOut(true);
        }
        return cpuPool;
    }

    public static final class MainHandler extends Handler {
        public MainHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public final void handleMessage(@NonNull Message msg) {
            // Handler's default handling ignores messages, so only posted Runnables, which bypass
            // this method, have an effect.
            super.handleMessage(msg);
        }
    }
}
