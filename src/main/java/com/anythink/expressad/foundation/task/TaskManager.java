/*
 * Runs Task2 jobs on a ThreadPoolExecutor and keeps each submitted task in the tasks map until it
 * reports FINISHED or FAILED. Before a task is handed to the executor, register replaces its
 * listener with a wrapper. The wrapper removes finished or failed tasks from the map. If a RUNNING
 * report finds the weakly held Context already collected, it cancels every registered task. It
 * then forwards the state to the caller's listener. The methods here read and change the map only
 * while holding the manager's monitor.
 */
package com.anythink.expressad.foundation.task;

import android.annotation.SuppressLint;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor.DiscardPolicy;
import java.util.concurrent.TimeUnit;

import static java.util.concurrent.TimeUnit.SECONDS;

public final class TaskManager {
    /**
     * Keyed by Task2.getId(); the methods here touch it only while synchronized on the manager.
     */
    public HashMap<Long, Task2> tasks;
    public ThreadPoolExecutor executor;
    /**
     * Held weakly so the manager does not keep the Context alive; a cleared reference triggers
     * cancelAll.
     */
    public WeakReference<Context> contextRef;

    @SuppressLint("UseSparseArrays")
    private TaskManager(Context context, byte b) {
        // Sized from the processor count: for example, 4 processors give 2 * 4 + 1 = 9 threads.
        int n = Runtime.getRuntime().availableProcessors() * 2 + 1;
        DiscardPolicy policy = new DiscardPolicy();
        // The queue is unbounded, so tasks are rejected, and silently dropped by DiscardPolicy,
        // only after shutdown.
        this.executor = new ThreadPoolExecutor(n,n, 1, TimeUnit.SECONDS,
                new LinkedBlockingDeque<Runnable>(), policy);
        // Even core threads exit after one idle second, so an idle pool holds no threads.
        this.executor.allowCoreThreadTimeOut(true);
        this.tasks = new HashMap<Long, Task2>();
        this.contextRef = new WeakReference<Context>(context);
    }

    @SuppressLint("UseSparseArrays")
    public TaskManager(Context context) {
        DiscardPolicy policy = new DiscardPolicy();
        // With zero core threads and an unbounded queue, the executor starts a worker only when
        // none exists. Tasks therefore run one at a time in submission order, and the maximum size
        // is never used.
        this.executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                15L, SECONDS, new LinkedBlockingDeque<Runnable>(), policy);
        this.executor.allowCoreThreadTimeOut(true);
        this.tasks = new HashMap<Long, Task2>();
        this.contextRef = new WeakReference<Context>(context);
    }

    @SuppressLint("UseSparseArrays")
    public TaskManager(Context context, int coreSize) {
        DiscardPolicy policy = new DiscardPolicy();
        // Because the queue is unbounded, the pool never grows past its core size: one thread when
        // coreSize is 0, otherwise coreSize threads.
        if (coreSize == 0) {
            this.executor = new ThreadPoolExecutor(1, 5,
                    15L, SECONDS, new LinkedBlockingDeque<Runnable>(), policy);
        } else {
            this.executor = new ThreadPoolExecutor(coreSize, coreSize * 2 + 1,
                    15L, SECONDS, new LinkedBlockingDeque<Runnable>(), policy);
        }
        this.executor.allowCoreThreadTimeOut(true);
        this.tasks = new HashMap<Long, Task2>();
        this.contextRef = new WeakReference<Context>(context);
    }

    /**
     * Paused tasks are resumed in place, ready tasks are submitted again, and tasks in any other
     * state are left alone.
     */
    private synchronized void resumeAll() {
        for (Map.Entry<Long, Task2> entry : this.tasks.entrySet()) {
            Task2 task2 = entry.getValue();
            if (task2.state == Task2.State.PAUSED) {
                task2.resume();
            } else  if (task2.state == Task2.State.READY) {
                this.executor.execute(task2);
            }
        }
    }

    /**
     * Registration comes before submission, so the wrapping listener is in place before the task
     * can start.
     */
    public final void execute(Task2 task2) {
        register(task2, null);
        this.executor.execute(task2);
    }

    /**
     * Any listener already on the task is replaced; the caller's listener, which may be null, is
     * reached only through the wrapper.
     */
    private synchronized void register(Task2 task2, Task2.Listener listener) {
        this.tasks.put(Task2.getId(), task2);
        task2.listener = new Task2.Listener() {
            @Override
            public final void onStateChanged(Task2.State state) {
                if (state == Task2.State.FINISHED) {
                    synchronized (TaskManager.this) { tasks.remove(Task2.getId()); }
                } else if (state == Task2.State.FAILED) {
                    synchronized (TaskManager.this) { tasks.remove(Task2.getId()); }
                } else if (state == Task2.State.RUNNING) {
                    // the owning context is gone, so nothing should keep running
                    Context context = contextRef.get();
                    if (context == null) {
                        cancelAll();
                    }
                }
                if (listener != null) listener.onStateChanged(state);
            }
        };
    }

    public final void execute(Task2 task2, Task2.Listener listener) {
        register(task2, listener);
        this.executor.execute(task2);
    }

    /**
     * Every registered task is cancelled before the map is cleared. Exceptions are swallowed, so a
     * failure partway through leaves the map as it was.
     */
    public final synchronized void cancelAll() {
        try {
            for (Map.Entry<Long, Task2> entry : this.tasks.entrySet())
                entry.getValue().cancel();
            this.tasks.clear();
        } catch (Exception ignored) {
        }
    }

    /**
     * Does nothing when the task is null or no entry exists under Task2.getId().
     */
    private synchronized void cancel(Task2 task2) {
        if (task2 == null || !this.tasks.containsKey(Task2.getId())) return;
        Task2 task2Cancel = this.tasks.get(Task2.getId());
        if (task2Cancel != null) task2Cancel.cancel();
        this.tasks.remove(Task2.getId());
    }

}
