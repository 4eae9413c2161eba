/*
 * Posts delayed tasks through one lazily created singleton, to either a main-looper Handler or a
 * worker Handler obtained from ThreadDispatcher. schedule picks the handler from the mainThread
 * flag. cancel removes the task from both handlers, so a caller can cancel without remembering
 * which thread it chose.
 */
package com.anythink.core.common.schedule;

import android.os.Handler;
import android.os.Looper;

import app.strings.ReflectHelper;

import com.anythink.core.common.util.thread.ThreadDispatcher;

/**
 * TaskScheduler为调度器的具体实现，采用主线程和工作线程两个Handler下发任务。
 */
public class TaskScheduler implements Scheduler {
    private static final String EMPTY_TAG = ReflectHelper.decodeString("");
    private static volatile TaskScheduler instance;
    private final Handler workerHandler;
    private final Handler mainHandler;

    private TaskScheduler() {
        this.workerHandler = ThreadDispatcher.getInstance().getHandler(12);
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    private Handler pickHandler(boolean mainThread) {
        // true selects the main-thread handler and false selects the worker handler.
        return mainThread ? this.mainHandler : this.workerHandler;
    }

    public static Scheduler getInstance() {
        if (instance == null) {
            synchronized (TaskScheduler.class) {
                if (instance == null) {
                    instance = new TaskScheduler();
                }
            }
        }
        return instance;
    }

    /**
     * 指定task延时3000毫秒后在主线程中运行。
     *
     * @param task 需要执行的任务。
     */
    @Override
    public final void schedule(DelayedTask task) {
        schedule(task, 3000L, true);
    }

    /**
     * 指定task在指定延时后，运行在工作线程或主线程。
     *
     * @param task       需要执行的任务。
     * @param delay      延时时间。
     * @param mainThread true：在主线程；false：在工作线程。
     */
    @Override
    public final void schedule(DelayedTask task, long delay, boolean mainThread) {
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        Handler handler = this.pickHandler(mainThread);
        // If the worker handler could not be obtained, the task is dropped and never runs.
        if (handler == null) {
            return;
        }
        // The delay is in milliseconds, and postDelayed measures it against system uptime.
        handler.postDelayed(task, delay);
    }

    /**
     * 取消指定任务。
     *
     * @param task 需要取消的任务。
     */
    @Override
    public final void cancel(DelayedTask task) {
        // removeCallbacks drops every pending post of this task on that handler and does nothing
        // if none is pending.
        if (this.mainHandler != null && task != null) {
            this.mainHandler.removeCallbacks(task);
        }
        if (this.workerHandler != null && task != null) {
            this.workerHandler.removeCallbacks(task);
        }
    }
}
