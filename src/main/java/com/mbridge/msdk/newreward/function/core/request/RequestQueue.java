/*
 * Gives all reward requests one shared network queue. getInstance builds the singleton with
 * double-checked locking on a volatile field. The first add then creates and starts a NetworkQueue
 * that uses HttpNetwork over UrlConnectionStack, an EmptyCache and an executor that delivers
 * responses. Both add overloads feed that same queue.
 */
package com.mbridge.msdk.newreward.function.core.request;

import com.mbridge.msdk.tracker.network.ExecutorResponseDelivery;
import com.mbridge.msdk.tracker.network.NetworkQueue;
import com.mbridge.msdk.tracker.network.NetworkRequest;
import com.mbridge.msdk.tracker.network.toolbox.EmptyCache;
import com.mbridge.msdk.tracker.network.toolbox.HttpNetwork;
import app.strings.QueueFactory;
import com.mbridge.msdk.tracker.network.toolbox.UrlConnectionStack;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class RequestQueue {

    private static volatile RequestQueue instance;

    private NetworkQueue queue;

    private RequestQueue() {
    }

    public static RequestQueue getInstance() {
        if (instance == null) {
            synchronized (RequestQueue.class) {
                if (instance == null) {
                    instance = new RequestQueue();
                }
            }
        }
        return instance;
    }


    private NetworkQueue getQueue() {
        // The queue is built and started once, on first use, and reused after that, so later calls
        // skip start.
        if (queue == null) {
            ThreadPoolExecutor executor = createExecutor();
            queue = QueueFactory.create(
                    new HttpNetwork(new UrlConnectionStack()),
                    new ExecutorResponseDelivery(executor),
                    5, new EmptyCache());
            queue.start();
        }
        return queue;
    }

    private static ThreadPoolExecutor createExecutor() {
        // Five core threads, five at most, and an unbounded LinkedBlockingQueue: extra tasks wait
        // in the queue instead of being rejected, so DiscardPolicy drops tasks only after the
        // executor is shut down.
        ThreadPoolExecutor mThreadPoolExecutor = new ThreadPoolExecutor(
                5,
                5,
                100,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(),
                new ThreadFactory() {
                    @Override
                    public final Thread newThread(final Runnable r) {
                        Thread thread = new Thread(r);
                        thread.setName(ReflectHelper.decodeString(""));
                        return thread;
                    }
                },
                new ThreadPoolExecutor.DiscardPolicy()
        );
        // Lets even core threads end after 100 ms idle, so the pool holds no threads between
        // bursts of responses.
        mThreadPoolExecutor.allowCoreThreadTimeOut(true);
        return mThreadPoolExecutor;
    }


    /**
     * Both overloads reach the same queue; Java picks this one when the argument's static type is
     * RewardUnitRequest.
     */
    public final void add(RewardUnitRequest request) {
        getQueue().add(request);
    }

    public final void add(NetworkRequest<JSONObject> request) {
        getQueue().add(request);
    }

}
