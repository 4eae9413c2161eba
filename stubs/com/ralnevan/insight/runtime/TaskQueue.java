// Stand-in for the crash SDK's worker thread: a handler thread that runs posted tasks.
package com.ralnevan.insight.runtime;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class TaskQueue {
    private final HandlerThread thread;
    private Handler handler;

    public TaskQueue(String name) {
        this.thread = new HandlerThread(name);
    }

    public synchronized void start() {
        if (handler == null) {
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    public synchronized Handler getHandler() {
        start();
        return handler;
    }

    public Looper getLooper() {
        return getHandler().getLooper();
    }

    public boolean post(Runnable task) {
        return getHandler().post(task);
    }

    public boolean postDelayed(Runnable task, long delayMillis) {
        return getHandler().postDelayed(task, delayMillis);
    }
}
