/*
 * Runs Task objects on a thread pool and tracks each one, keyed by its id, until it is cancelled
 * or finished. Each constructor picks the pool from preference flags. When the first flag is set,
 * which it is by default, the shared ExecutorFactory pool is used; otherwise the instance builds
 * its own pool. The submit methods register the task, wrapping its state listener so that a
 * cancelled or finished task leaves the map, and then hand it to the pool. The Context is held
 * weakly, and once it is collected, the next task to report RUNNING cancels every tracked task.
 */
package com.mbridge.msdk.foundation.same.executor;

import android.annotation.SuppressLint;
import android.content.Context;

import com.mbridge.msdk.foundation.tools.SpUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import strings.StringDecoder;

public final class TaskExecutor {
    public ThreadPoolExecutor executor;
    /**
     * Tasks registered and not yet reported cancelled or finished; written by register, cancelAll
     * and the wrapping listener.
     */
    public HashMap<Long, Task> tasks;
    public WeakReference<Context> contextRef;

    @SuppressLint("UseSparseArrays")
    public TaskExecutor(Context context) {
        // When this flag is false, the else branch builds a pool owned only by this instance.
        if (SpUtils.getInstance().getBoolean(StringDecoder.decodeString(""), true)) {
            this.executor = ExecutorFactory.getExecutor();
        } else {
            if (SpUtils.getInstance().getBoolean(StringDecoder.decodeString(""), true)) {
                // With 4 processors this gives a fixed pool of 9 threads.
                int poolSize = Runtime.getRuntime().availableProcessors() * 2 + 1;
                this.executor = new ThreadPoolExecutor(poolSize, poolSize, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<>(), new ThreadPoolExecutor.DiscardPolicy());
            } else {
                this.executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<>(), new ThreadPoolExecutor.DiscardPolicy());
            }
            // Private pools let their core threads exit after 15 idle seconds.
            this.executor.allowCoreThreadTimeOut(true);
        }
        this.tasks = new HashMap<>();
        this.contextRef = new WeakReference<>(context);
    }

    @SuppressLint("UseSparseArrays")
    public TaskExecutor(Context context, int corePoolSize) {
        if (SpUtils.getInstance().getBoolean(StringDecoder.decodeString(""), true)) {
            this.executor = ExecutorFactory.getExecutor();
        } else {
            // A core size of 0 falls back to 1 core and 5 maximum; otherwise the maximum is twice
            // the core plus one, e.g. 3 gives 7.
            if (corePoolSize == 0) {
                this.executor = new ThreadPoolExecutor(1, 5, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<>(), new ThreadPoolExecutor.DiscardPolicy());
            } else {
                this.executor = new ThreadPoolExecutor(corePoolSize, corePoolSize * 2 + 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<>(), new ThreadPoolExecutor.DiscardPolicy());
            }
            this.executor.allowCoreThreadTimeOut(true);
        }
        this.tasks = new HashMap<>();
        this.contextRef = new WeakReference<>(context);
    }

    private synchronized void register(final Task task, final Task.OnStateChangeListener onStateChangeListener) {
        // A task whose id is already present replaces the earlier entry, which cancelAll can then
        // no longer reach.
        this.tasks.put(task.getId(), task);
        // Replaces the task's own listener. The wrapper first updates the map and then forwards
        // every state to the caller's listener, if one was given.
        task.setOnStateChangeListener(new Task.OnStateChangeListener() {
            @Override
            public final void onStateChange(Task.State state) {
                if (state == Task.State.CANCELLED) {
                    TaskExecutor.this.tasks.remove(Long.valueOf(task.getId()));
                } else if (state == Task.State.FINISHED) {
                    TaskExecutor.this.tasks.remove(Long.valueOf(task.getId()));
                } else if (state == Task.State.RUNNING && TaskExecutor.this.contextRef.get() == null) {
                    // The owning context is gone, so nothing should keep running
                    TaskExecutor.this.cancelAll();
                }
                if (onStateChangeListener != null) {
                    onStateChangeListener.onStateChange(state);
                }
            }
        });
    }

    public final synchronized void cancelAll() {
        try {
            // If any cancel throws, the loop stops, the exception is ignored and the map is not
            // cleared.
            for (Map.Entry<Long, Task> task : this.tasks.entrySet()) {
                task.getValue().cancel();
            }
            this.tasks.clear();
        } catch (Exception exception) {
        }
    }

    public final void submit(Task task) {
        // Registering before execute installs the wrapper before the task can report any state.
        register(task, null);
        this.executor.execute(task);
    }

    public final void submitWithListener(Task task, Task.OnStateChangeListener onStateChangeListener) {
        register(task, onStateChangeListener);
        this.executor.execute(task);
    }
}
