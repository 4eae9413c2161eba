/*
 * Dispatcher holding the running and ready call lists and an executor; AsyncNetworkEngine also
 * lends this executor to its shared dispatcher. The lists are copy-on-write, so they can be read
 * and changed from different threads, with each iteration seeing a snapshot.
 */
package com.bytedance.sdk.component.net.http.urlconnection;

import com.bytedance.sdk.component.net.http.Call;
import com.bytedance.sdk.component.net.http.Dispatcher;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.strings.ReflectHelper;

public class ThreadPoolDispatcher extends Dispatcher {
    private ExecutorService executor;

    private List<Call> runningCalls;
    private List<Call> readyCalls;

    /**
     * Starts at 64; atomic so that a get and a set from different threads see the latest value.
     */
    private AtomicInteger maxRequests = new AtomicInteger(64);

    public ThreadPoolDispatcher() {
        runningCalls = new CopyOnWriteArrayList<>();
        readyCalls = new CopyOnWriteArrayList<>();
        if (executor == null) {
            // No core threads, no thread cap, and a SynchronousQueue that holds nothing, so a task
            // runs at once on an idle thread or on a newly created one. Idle threads exit after 20
            // seconds.
            executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 20L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(), new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread result = new Thread(runnable, ReflectHelper.decodeString(""));
                    // Non-daemon threads keep the process alive while a request runs.
                    result.setDaemon(false);
                    result.setPriority(Thread.MAX_PRIORITY);
                    return result;
                }
            });
        }
    }

    @Override
    public int getMaxRequests() {
        return maxRequests.get();
    }

    @Override
    public void setMaxRequests(int maxRequests) {
        this.maxRequests.set(maxRequests);
    }

    @Override public List<Call> getRunningCalls() {
        return runningCalls;
    }

    @Override public List<Call> getReadyCalls() {
        return readyCalls;
    }

    @Override public ExecutorService getExecutorService() {
        return executor;
    }
}
