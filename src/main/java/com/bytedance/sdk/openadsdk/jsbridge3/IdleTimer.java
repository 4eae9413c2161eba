/*
 * Runs a single-thread scheduler that compares the current time with the last recorded activity.
 * Once the gap exceeds timeoutMs, it shuts itself down and reports an error to the
 * PlayableScriptBridge. Callers call start, keep feeding setLastActivityTime, and may call stop to
 * end it early.
 */
package com.bytedance.sdk.openadsdk.jsbridge3;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.strings.ReflectHelper;

/**
 * Watchdog that stops itself and reports an error once no activity
 * was recorded within the timeout.
 */
public class IdleTimer {
    private IdleListener handler;
    private final int timeoutMs;
    /**
     * Starts at 0, and the first check runs immediately, so an activity time must be set before
     * start or the timer fires at once.
     */
    private long lastActivityTime = 0;
    private ScheduledExecutorService scheduler = null;
    private PlayableScriptBridge callback;

    public IdleTimer(PlayableScriptBridge resultHandler, int timeoutMs) {
        callback = resultHandler;
        this.timeoutMs = timeoutMs;
    }

    public void stop() {
        if (scheduler != null) {
            scheduler.shutdown();
        }
    }

    public void start(int checkPeriodMs) {
        scheduler = Executors.newScheduledThreadPool(1);
        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // Example: with timeoutMs 5000 and last activity 6000 ms ago, 6000 > 5000, so the
                // scheduler shuts down and one error is reported.
                if ((System.currentTimeMillis() - lastActivityTime) > timeoutMs) {
                    scheduler.shutdown();
                    if (callback != null) {
                        callback.reportError(0, ReflectHelper.decodeString(""));
                    }
                    return;
                }
            }
        }, 0, checkPeriodMs, TimeUnit.MILLISECONDS);
    }

    public void setLastActivityTime(long time) {
        lastActivityTime = time;
    }

    public boolean isStopped() {
        return scheduler == null || scheduler.isShutdown();
    }

    public interface IdleListener {
    }
}
