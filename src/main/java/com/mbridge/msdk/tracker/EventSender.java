/*
 * Sends one tracking event per call as an HTTP request and reports the result to an EventListener.
 * The request dispatcher is built on the first send that has headers, using the reporter's user
 * agent and URL. The pool of threadCount threads made in the constructor is handed to
 * ResponseDelivery for callbacks. Each request captures the listener and event at send time in an
 * ErrorListener or SuccessListener, so setListener only affects later sends. Exceptions thrown by
 * the listener inside those callbacks are swallowed.
 */
package com.mbridge.msdk.tracker;

import com.mbridge.msdk.tracker.network.NetworkError;
import com.mbridge.msdk.tracker.network.NetworkRequest;
import com.mbridge.msdk.tracker.network.NetworkResponse;
import com.mbridge.msdk.tracker.network.RequestDispatcher;
import com.mbridge.msdk.tracker.network.ResponseDelivery;
import com.mbridge.msdk.tracker.network.toolbox.NetworkQueues;
import com.mbridge.msdk.tracker.network.toolbox.UrlConnectionStack;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.strings.ReflectHelper;

final class EventSender {
    private EventListener listener;
    private final Reporter configProvider;
    private final Executor executor;
    private final int priority;
    private RequestDispatcher requestDispatcher;
    private final Uploader requestBuilder;
    private final int threadCount;

    public EventSender(int threadCount, Reporter configProvider, Uploader requestBuilder, int priority) {
        this.threadCount = threadCount;
        this.configProvider = configProvider;
        this.requestBuilder = requestBuilder;
        this.priority = priority;
        // Core and max size are both threadCount and the queue is unbounded, so submissions queue
        // instead of being rejected while the pool runs, and the discard policy only drops tasks
        // after shutdown. The 20-second keep-alive does not shrink the pool because core threads
        // do not time out by default.
        executor = new ThreadPoolExecutor(threadCount, threadCount, 20L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public final Thread newThread(Runnable runnable) {
                return new Thread(runnable, ReflectHelper.decodeString(""));
            }
        }, new ThreadPoolExecutor.DiscardPolicy());
    }

    public final void setListener(EventListener listener) {
        this.listener = listener;
    }

    /**
     * highPriority only chooses HIGH or NORMAL request priority; whether a body is built depends
     * on the constructor's priority field.
     */
    public final void send(EventRecord event, Map<String, String> headers, boolean highPriority) {
        // Null headers end the call early: the listener, if set, gets onFailure with code 0 and no
        // request is built.
        if (TrackerUtils.isNull(headers)) {
            EventListener listener = this.listener;
            if (listener != null) {
                try {
                    listener.onFailure(event, 0, ReflectHelper.decodeString(""));
                } catch (Exception ex) {
                    if (DebugConfig.enabled) {
                        ReflectHelper.decodeString("");
                        ReflectHelper.decodeString("");
                    }
                }
            }
            return;
        }
        try {
            // The dispatcher is created once, started right away and reused by every later send.
            if (!TrackerUtils.isNotNull(requestDispatcher)) {
                requestDispatcher = NetworkQueues.create(new UrlConnectionStack(configProvider.getUserAgent()), new ResponseDelivery(executor), threadCount, null);
                requestDispatcher.start();
            }
            TrackerRequest request;
            // Only priority 1 attaches a body from configProvider.buildBody(); any other value
            // builds the request without one. The second constructor argument is 1 in both
            // branches.
            if (priority == 1) {
                request = new TrackerRequest<>(configProvider.getUrl(), 1, configProvider.buildBody());
            } else {
                request = new TrackerRequest<>(configProvider.getUrl(), 1);
            }
            request.setHeaders(headers);
            request.setRetryEnabled(false);
            request.setShouldCache(true);
            request.setLogEnabled(true);
            request.setParser(requestBuilder);
            request.setPriority(highPriority ? NetworkRequest.Priority.HIGH : NetworkRequest.Priority.NORMAL);
            // Passing the field's current value pins the listener for this request, so replacing
            // it later does not redirect in-flight callbacks.
            request.setSuccessListener(new SuccessListener(listener, event));
            request.setErrorListener(new ErrorListener(listener, event));
            requestDispatcher.add(request);
        } catch (Exception ex) {
            if (DebugConfig.enabled) {
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
            }
            // Any failure while building or queueing, including creating the dispatcher, is
            // reported as onFailure with code 0 and the exception's message.
            if (TrackerUtils.isNotNull(listener)) {
                listener.onFailure(event, 0, ex.getMessage());
            }
        }
    }

    /**
     * Turns a network error into onFailure with code 0 and the error's message; with a null
     * listener the error is dropped.
     */
    public static final class ErrorListener implements NetworkRequest.ErrorListener {
        private final EventListener listener;
        private final EventRecord event;

        public ErrorListener(EventListener listener, EventRecord event) {
            this.listener = listener;
            this.event = event;
        }

        @Override
        public final void onError(NetworkError error) {
            if (TrackerUtils.isNotNull(listener)) {
                try {
                    listener.onFailure(event, 0, error.getMessage());
                } catch (Exception ex) {
                    if (DebugConfig.enabled) {
                        ReflectHelper.decodeString("");
                        ReflectHelper.decodeString("");
                    }
                }
            }
        }
    }

    /**
     * Ignores the response object and reports only the event that was sent; a null listener makes
     * this a no-op.
     */
    public static final class SuccessListener implements NetworkResponse.SuccessCallback {
        private final EventListener listener;
        private final EventRecord event;

        public SuccessListener(EventListener listener, EventRecord event) {
            this.listener = listener;
            this.event = event;
        }

        @Override
        public final void onSuccess(Object response) {
            if (TrackerUtils.isNotNull(listener)) {
                try {
                    listener.onSuccess(event);
                } catch (Exception ex) {
                    if (DebugConfig.enabled) {
                        ReflectHelper.decodeString("");
                        ReflectHelper.decodeString("");
                    }
                }
            }
        }
    }
}
