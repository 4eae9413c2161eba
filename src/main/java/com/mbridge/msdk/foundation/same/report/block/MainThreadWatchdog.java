/*
 * Runs a background thread that detects when the main thread stops processing messages. Each round
 * posts a Heartbeat to the front of the main queue and waits the full timeout under the watchdog's
 * monitor. If the heartbeat has not run by then, or ran only after the timeout, the main thread's
 * stack is captured and passed to BlockListener.onBlock; otherwise onIdle is called. The thread
 * exists as one lazily created singleton that must be configured before it is started.
 */
package com.mbridge.msdk.foundation.same.report.block;

import android.annotation.TargetApi;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.strings.QtznbGn6NEvnBYr_2;

public class MainThreadWatchdog extends Thread {
    private static volatile MainThreadWatchdog instance;
    /**
     * Targets the main looper, which is the thread being watched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reused across rounds; it is read outside the lock in the loop condition, hence volatile.
     */
    private volatile Heartbeat heartbeat;
    private BlockListener listener;
    private int timeoutMillis = 5000;

    public final MainThreadWatchdog configure(int timeoutMillis, BlockListener listener) {
        this.timeoutMillis = timeoutMillis;
        this.listener = listener;
        return this;
    }

    @Override
    @TargetApi(16)
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        while (true) {
            // A heartbeat that is still not alive after a reported block sends the loop to the
            // sleeping branch, so one continuous stall produces a single onBlock until the main
            // thread runs the heartbeat again.
            if (!isInterrupted() && (heartbeat == null || heartbeat.alive)) {
                synchronized (MainThreadWatchdog.this) {
                    if (this.heartbeat == null) {
                        this.heartbeat = new Heartbeat();
                    }
                    this.heartbeat.post();

                    // Wait out the full timeout, even when woken early
                    long remainingTimeMillis = this.timeoutMillis;
                    long startTimeMillis = SystemClock.uptimeMillis();
                    while (remainingTimeMillis > 0) {
                        try {
                            MainThreadWatchdog.this.wait(remainingTimeMillis);
                        } catch (InterruptedException e) {
                            QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("");
                            e.toString();
                        }

                        // Remaining time is recomputed from the start, so an early wake-up only
                        // waits for the rest: with a 5000 ms timeout and a wake-up after 1200 ms,
                        // the next wait is 3800 ms.
                        long elapsed = SystemClock.uptimeMillis() - startTimeMillis;
                        remainingTimeMillis = this.timeoutMillis - elapsed;
                    }

                    // A timely heartbeat ends the round; continue starts the next round with a
                    // fresh post.
                    if (!this.heartbeat.isBlocked()) {
                        if (this.listener != null) {
                            this.listener.onIdle();
                        }
                        continue;
                    }
                }

                // Stack capture is skipped while a debugger is attached, since breakpoints pause
                // the main thread and would look like stalls.
                if (!Debug.isDebuggerConnected() && !Debug.waitingForDebugger() && this.listener != null) {
                    Thread mainThread = Looper.getMainLooper().getThread();
                    StackTraceElement[] stackTrace = mainThread.getStackTrace();
                    String stackString = BlockTraceReporter.stackTraceToString(stackTrace);
                    this.listener.onBlock(stackString, stackTrace);
                }
            } else {
                // Reached while a posted heartbeat has not yet run; it polls every timeout period
                // without posting again.
                try {
                    Thread.sleep(this.timeoutMillis);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Double-checked locking on the volatile field creates at most one watchdog thread.
     */
    public static MainThreadWatchdog getInstance() {
        if (instance == null) {
            synchronized (MainThreadWatchdog.class) {
                if (instance == null) {
                    instance = new MainThreadWatchdog();
                }
            }
        }
        return instance;
    }

    public final class Heartbeat implements Runnable {
        private long lastAliveTime = SystemClock.uptimeMillis();
        private boolean alive;
        private long postTime;

        private Heartbeat() {
        }

        // True when the posted heartbeat has not run yet or ran only after the timeout
        public final boolean isBlocked() {
            // Example with a 5000 ms timeout: posted at 1000 and run at 6200 gives 5200 >= 5000,
            // so it is blocked; run at 3000 gives 2000, so it is not.
            return !this.alive || this.lastAliveTime - this.postTime >= MainThreadWatchdog.this.timeoutMillis;
        }

        public final void post() {
            this.alive = false;
            this.postTime = SystemClock.uptimeMillis();
            // Front of the queue, so the delay measures how long the current message holds the
            // main thread, not the backlog of queued messages.
            MainThreadWatchdog.this.handler.postAtFrontOfQueue(this);
        }

        @Override
        public final void run() {
            synchronized (MainThreadWatchdog.this) {
                this.alive = true;
                this.lastAliveTime = SystemClock.uptimeMillis();
            }
        }
    }

    private MainThreadWatchdog() {
        super(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""));
    }
}
