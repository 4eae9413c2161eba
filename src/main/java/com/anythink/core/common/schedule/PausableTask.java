/*
 * Runs an action once after a delay, with pause and resume that keep the remaining time. start
 * posts the inner task to the scheduler's worker handler. When the task runs, it hands the action
 * to the main thread or to an IO task, depending on mainThread. pause cancels the task and
 * shortens delay by the time already waited, so the next start schedules only the remainder.
 */
package com.anythink.core.common.schedule;

import android.os.SystemClock;

import com.anythink.core.common.config.SdkCore;

public final class PausableTask {
    public boolean running = false;
    public boolean mainThread = true;
    public Runnable action;
    private final Scheduler scheduler = TaskScheduler.getInstance();
    public DelayedTask task = new DelayedTask() {
        @Override
        public final void run() {
            PausableTask.this.running = false;
            // Setting delay to -1 makes the task one-shot, because start ignores negative delays.
            PausableTask.this.delay = -1L;

            if (PausableTask.this.mainThread) {
                SdkCore.getInstance().runOnMain(PausableTask.this.action);
            } else {
                SdkCore.getInstance();
                SdkCore.postIoTask(PausableTask.this.action);
            }
        }
    };
    public long delay;
    public long startTime;

    public PausableTask(long delay, Runnable action) {
        this.delay = delay;
        this.action = action;
    }

    public PausableTask(long delay, Runnable action, boolean mainThread) {
        this(delay, action);
        this.mainThread = mainThread;
    }

    /**
     * 开始定时任务。
     */
    public final synchronized void start() {
        if (delay >= 0L && !running) {
            running = true;
            startTime = SystemClock.elapsedRealtime();
            scheduler.schedule(task, delay, false);
        }
    }

    /**
     * 暂停定时任务。
     */
    public final synchronized void pause() {
        if (running) {
            running = false;
            // Example: a delay of 5000 started at 10000 and paused at 12000 leaves 3000 for the
            // next start.
            delay -= SystemClock.elapsedRealtime() - startTime;
            scheduler.cancel(task);
        }
    }

    /**
     * 取消定时任务。
     */
    public final synchronized void cancel() {
        running = false;
        scheduler.cancel(task);
        // After cancel, start does nothing until delay is set again.
        delay = -1L;
    }
}
