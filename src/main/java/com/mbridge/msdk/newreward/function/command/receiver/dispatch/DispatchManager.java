/*
 * Sends a DispatchReceiver to one of three handlers chosen by its dispatch type: 1 goes to
 * RetryDispatchHandler, 2 to ReceiverDispatcher, 3 to SimpleDispatchHandler. Each handler is
 * created on first use and reused afterwards. canDispatch asks the same handler, creating it if
 * needed, whether dispatch may go ahead. Results from the retry and simple handlers pass through
 * DispatchCallback, which uses the manager's succeeded and retried flags so the caller sees at
 * most one success and at most one failure with error code 1. Type 2 results go straight to the
 * caller.
 */
package com.mbridge.msdk.newreward.function.command.receiver.dispatch;

import com.mbridge.msdk.foundation.message.ErrorInfo;
import com.mbridge.msdk.newreward.function.command.router.RewardCommandRouter;
import com.mbridge.msdk.newreward.request.RequestCallback;

/**
 * @Package: com.mbridge.msdk.newreward.function.command.receiver.dispatch
 * @Description: dispatch各个组件管理类
 */
public final class DispatchManager {
    /**
     * Handlers are kept for the manager's lifetime, so the retry handler's attempt count and
     * timing carry over across every dispatch on this manager.
     */
    private RetryDispatchHandler retryHandler;
    private ReceiverDispatcher dispatcher;
    private SimpleDispatchHandler simpleHandler;
    private RewardCommandRouter router;

    public DispatchManager(RewardCommandRouter router) {
        this.router = router;
    }

    /**
     * Shared by every DispatchCallback of this manager. They are only ever set to true, so once
     * set they hold for the manager's lifetime.
     */
    private boolean succeeded = false;
    private boolean retried = false;

    private void initRetryHandler() {
        retryHandler = new RetryDispatchHandler(router);
    }

    /**
     * commandReceiver must not be null. An unknown dispatch type does nothing, and the callback is
     * never called.
     */
    public final void dispatch(DispatchReceiver commandReceiver, final RequestCallback callback) {
        switch (commandReceiver.getDispatchType()) {
            //重试话语权
            case 1:
                if (retryHandler == null) {
                    initRetryHandler();
                }
                retryHandler.execute(commandReceiver, new DispatchCallback(this, callback));
                break;
            //依赖话语权
            case 2:
                if (dispatcher == null) {
                    dispatcher = new ReceiverDispatcher();
                }
                // This wrapper null-checks the callback, so type 2 accepts a null callback. Types
                // 1 and 3 pass it to DispatchCallback, which calls it directly.
                dispatcher.dispatch(commandReceiver, new RequestCallback() {
                    @Override
                    public void reqFailed(ErrorInfo info) {
                        if (null != callback) {
                            callback.reqFailed(info);
                        }
                    }

                    @Override
                    public void reqSuccessful(Object o) {
                        if (null != callback) {
                            callback.reqSuccessful(o);
                        }
                    }
                });
                break;
            // 简单dispatch话语权
            case 3:
                if (simpleHandler == null) {
                    simpleHandler = new SimpleDispatchHandler(router);
                }
                simpleHandler.execute(commandReceiver, new DispatchCallback(this, callback));
                break;
        }
    }

    /**
     * For type 1 this calls shouldRetry, which increments the retry handler's attempt count and
     * reloads its interval, so calling canDispatch uses up an attempt. Type 3 is always allowed,
     * and an unknown type is refused.
     */
    public final boolean canDispatch(DispatchReceiver commandReceiver) {
        if (commandReceiver.getDispatchType() == 1) {
            if (retryHandler == null) {
                initRetryHandler();
            }
            return retryHandler.shouldRetry(
                    commandReceiver.getErrorInfo(),
                    commandReceiver,
                    commandReceiver.getRewardContext());
        } else if (commandReceiver.getDispatchType() == 2) {
            if (dispatcher == null) {
                dispatcher = new ReceiverDispatcher();
            }
            return dispatcher.canDispatch(commandReceiver);
        } else if (commandReceiver.getDispatchType() == 3) {
            if (null == simpleHandler) {
                simpleHandler = new SimpleDispatchHandler(router);
            }
            return true;
        }
        return false;
    }

    public final class DispatchCallback implements RequestCallback {
        private final DispatchManager manager;
        private final RequestCallback callback;

        public DispatchCallback(DispatchManager manager, RequestCallback callback) {
            this.manager = manager;
            this.callback = callback;
        }

        @Override
        public void reqFailed(ErrorInfo info) {
            // Failures with error code 1 reach the caller only when both the retry and simple
            // handlers have flagged a final failure, and only for the first such failure. For
            // example, if only the retry handler has reported, the failure is dropped. Other error
            // codes always pass through.
            if (info.getErrorCode() == 1) {
                if (!retryHandler.isReported() ||
                        !simpleHandler.isReported() || manager.retried) {
                    return;
                }
                manager.retried = true;
            }
            callback.reqFailed(info);
        }

        @Override
        public void reqSuccessful(Object o) {
            // Only the first success across all dispatches of this manager is forwarded; later
            // successes are dropped.
            if(!manager.succeeded){
                manager.succeeded = true;
                callback.reqSuccessful(o);
            }
        }
    }
}
