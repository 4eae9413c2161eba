/*
 * Creates the small pool of named worker threads that runs background work handed to it.
 */
package com.bytedance.sdk.component.net.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.strings.ReflectHelper;

/**
 * @Title: ThreadPools
 */
public class ThreadPools {
    private static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;

    public static ExecutorService createExecutor() {
        // Because the queue is unbounded, tasks wait for the one core thread and the pool does not
        // grow to its maximum of 2.
        ExecutorService cacheThreadPool = new ThreadPoolExecutor(1, 2, 30L,
                KEEP_ALIVE_UNIT, new LinkedBlockingQueue(), new NamedThreadFactory(ReflectHelper.decode("")));
        ((ThreadPoolExecutor) cacheThreadPool).allowCoreThreadTimeOut(true);
        // With core timeout allowed, the thread exits after 30 idle seconds and a new one is
        // created for the next task.
        return cacheThreadPool;
    }
}
