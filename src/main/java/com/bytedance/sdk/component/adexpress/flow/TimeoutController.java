/*
 * Guards one express render with a timeout as a step in a handler chain. start schedules a timer
 * on the shared scheduled pool and listens to the renderer. Whichever comes first, a render result
 * or the timer, settles the step. Success cancels the timer and hands the renderer to the chain's
 * result listener. Failure or timeout reports the error to the express view, then either passes
 * control to the next handler or, when this is the last one, reports the error code to the
 * listener.
 */
package com.bytedance.sdk.component.adexpress.flow;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.component.adexpress.render.BaseExpressView;
import com.bytedance.sdk.component.adexpress.util.ExecutorUtils;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.strings.ReflectHelper;

public class TimeoutController implements ChainHandler {

    /**
     * Becomes true once fail has run to its end, so a later timeout or render failure does
     * nothing.
     */
    private AtomicBoolean done;
    private ExpressClickListener tracker;
    private BaseExpressView renderer;
    private ScheduledFuture<?> timeoutFuture;
    private RenderContext timeoutConfig;
    private Context context;

    public TimeoutController(Context context, RenderContext timeoutConfig, BaseExpressView renderer, ExpressClickListener tracker) {
        this.context = context;
        this.timeoutConfig = timeoutConfig;
        this.tracker = tracker;
        this.done = new AtomicBoolean(false);
        this.renderer = renderer;
        this.renderer.setClickListener(this.tracker);
    }

    @Override
    public void cancel() {
        renderer.release();
        cancelTimer();
    }

    @Override
    public boolean start(ChainCallback callback) {
        // Always returns true so the executor stops walking, and the chain continues only through
        // fail calling proceedFrom.
        int timeout = timeoutConfig.getTimeout();

        // A negative timeout fails at once with code 107, and its message ends in the bad value.
        if (timeout < 0) {
            // error : invalid timeout value.
            fail(callback, 107, ReflectHelper.decodeString("")+timeout);
        } else {
            // start timeout timer
            timeoutFuture = ExecutorUtils.scheduleDelayed(new TimeoutTask(TimeoutTask.ACTION_TIMEOUT, callback), timeout, TimeUnit.MILLISECONDS);

            // wait for express render.
            renderer.setCallback(new ExpressStatusListener() {
                @Override
                public void onSuccess(View view, ExpressRenderInfo renderInfo) {
                    // The timer is cancelled first so it cannot fail a render that has already
                    // succeeded.
                    cancelTimeout(TimeoutController.this);
                    if (callback.isFinished()) {
                        return;
                    }

                    ResultListener resultListener = callback.getCallback();
                    if (resultListener == null) {
                        return;
                    }

                    resultListener.onSuccess(rendererOf(TimeoutController.this), renderInfo);
                    callback.setFinished(true);
                }

                @Override
                public void onFail(int errorId, String msg) {
                    failFrom(TimeoutController.this, callback, errorId, msg);
                }
            });
        }

        // stop delivery process
        return true;
    }

    private void fail(ChainCallback callback, int errorId, String msg) {
        if (callback.isFinished()) {
            return;
        }

        AtomicBoolean atomicBoolean = done;
        if (atomicBoolean.get()) {
            return;
        }

        // Past the guards, the pending timer is stopped and the error is reported to the express
        // view before the code decides who handles it.
        cancelTimer();
        RenderContext renderContext = timeoutConfig;
        renderContext.getExpressView().reportStatus(errorId, msg);

        // A later handler takes over through proceedFrom, and only the last handler delivers
        // onError, setting the chain finished beforehand so the error is delivered once.
        if (callback.hasNext(this)) {
            callback.proceedFrom(this);
        } else {
            if (callback.isFinished()) {
                return;
            }

            ResultListener resultListener = callback.getCallback();

            if (resultListener == null) {
                return;
            }

            callback.setFinished(true);
            resultListener.onError(errorId);
        }
        // Reached only when no early return fired, so a missing result listener leaves done false.
        atomicBoolean.getAndSet(true);
    }

    private void cancelTimer() {
        try {
            Future<?> future1 = timeoutFuture;
            if (future1 != null) {
                if (!future1.isCancelled()) {
                    ScheduledFuture<?> future = timeoutFuture;
                    // cancel(false) does not interrupt a run already in progress, and any
                    // throwable here is swallowed.
                    future.cancel(false);
                    timeoutFuture = null;
                }
            }
        } catch (Throwable ignored) {
        }
    }

    public class TimeoutTask implements Runnable {
        public ChainCallback callback;
        private int type;
        private static final int ACTION_TIMEOUT = 1;

        public TimeoutTask(int type, ChainCallback callback) {
            this.type = type;
            this.callback = callback;
        }

        @Override
        public void run() {
            if (type == ACTION_TIMEOUT) {
                BaseExpressView rendererView = rendererOf(TimeoutController.this);
                // On timeout the renderer is switched to fixed size before the step fails with
                // code 107 and no message.
                rendererView.setFixedSize(true);
                failFrom(TimeoutController.this, callback, 107, null);
            }
        }
    }

    public BaseExpressView getRenderer() {
        return renderer;
    }

    /**
     * These static accessors let the listener and the timer task reach the controller's private
     * state.
     */
    public static BaseExpressView rendererOf(TimeoutController controller) {
        return controller.renderer;
    }

    public static void cancelTimeout(TimeoutController controller) {
        controller.cancelTimer();
    }

    public static void failFrom(TimeoutController controller, ChainCallback callback, int errorId, String msg) {
        controller.fail(callback, errorId, msg);
    }
}
