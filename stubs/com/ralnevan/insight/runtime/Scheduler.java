// Stand-in for the crash SDK's task scheduler: runs the SDK's tasks on its worker threads.
package com.ralnevan.insight.runtime;

public final class Scheduler {
    private static final Scheduler defaultScheduler = new Scheduler("insight-default");
    private static final Scheduler instance = new Scheduler("insight-worker");
    private static final TaskQueue taskQueue = new TaskQueue("insight-queue");
    private final TaskQueue queue;

    private Scheduler(String name) {
        this.queue = new TaskQueue(name);
    }

    public static Scheduler getDefault() {
        return defaultScheduler;
    }

    public static Scheduler getInstance() {
        return instance;
    }

    public static TaskQueue getTaskQueue() {
        return taskQueue;
    }

    public boolean post(Runnable task) {
        return queue.post(task);
    }

    public boolean postDelayed(Runnable task, long delayMillis) {
        return queue.postDelayed(task, delayMillis);
    }

    public void submit(Runnable task) {
        queue.post(task);
    }
}
