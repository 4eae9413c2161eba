/*
 * Moves request lifecycle callbacks onto the thread of the given Handler. Each post method wraps
 * the matching Request notify call in a Runnable and posts it, so listeners run on that Handler's
 * looper, in posting order, instead of on the worker thread. Responses and errors both go through
 * DeliveryTask, which checks cancellation at delivery time, reports exactly one outcome and then
 * finishes the request. postSkip and postDiscard post empty runnables.
 */
package com.anythink.expressad.foundation.request;

import android.os.Handler;

import com.anythink.expressad.foundation.common.request.error.RequestError;

import java.util.concurrent.Executor;

public class ExecutorDelivery implements ResponseDelivery {
    private final String name = "d";
    private final Executor executor;

    public ExecutorDelivery(final Handler handler) {
        executor = new Executor() {
            @Override
            public void execute(Runnable command) {
                // Handler.post queues the command on the handler's looper and returns immediately,
                // so every post method here is non-blocking for the dispatching thread.
                handler.post(command);
            }
        };
    }

    @Override
    public void postFinish(final Request<?> request) {
        if (executor != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    request.notifyFinish();
                }
            });
        }
    }

    @Override
    public void postProgress(final Request<?> request, final long time, final long total) {
        if (executor != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    request.notifyProgress(time, total);
                }
            });
        }
    }

    @Override
    public void postError(Request<?> request, RequestError error) {
        if (executor != null) {
            // The error is wrapped in a Response2 so that DeliveryTask can tell failure from
            // success by whether response.error is set.
            Response2<?> response = Response2.error(error);
            executor.execute(new DeliveryTask(request, response));
        }
    }

    @Override
    public void postResponse(Request<?> request, Response2<?> response) {
        if (executor != null) {
            executor.execute(new DeliveryTask(request, response));
        }
    }

    @Override
    public void postRetry(final Request<?> request) {
        if (executor != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    request.notifyRetry();
                }
            });
        }
    }

    @Override
    public void postStart(final Request<?> request) {
        if (executor != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    request.notifyStart();
                }
            });
        }
    }

    @Override
    public void postSkip(final Request<?> request) {
        if (executor != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    @Override
    public void postDiscard(final Request<?> request) {
        if (executor != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    @SuppressWarnings("rawtypes")
    public final class DeliveryTask implements Runnable {
        private final Request request;
        private final Response2 response;

        public DeliveryTask(Request request, Response2 response) {
            this.request = request;
            this.response = response;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void run() {
            // Cancellation is checked again on the handler thread. A request cancelled after its
            // network work completed gets neither onResponse nor onError; it is finished and its
            // listener receives onRetry, not onFinish.
            if (request.isCanceled()) {
                request.finish();
                request.notifyRetry();
                return;
            } else {
                // A non-null error always wins, even if the response also carries a result.
                boolean success = response.error == null;
                if (success) {
                    request.notifyResponse(response);
                } else {
                    request.notifyError(response.error);
                }
                // finish runs before notifyFinish, so the finished callback sees the request
                // before the listener's onFinish does.
                request.finish();
                request.notifyFinish();
            }
        }
    }
}
