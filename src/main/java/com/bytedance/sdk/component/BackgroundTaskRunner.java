/*
 * Runs posted Runnables on one lazily started HandlerThread. post appends to a shared queue under
 * queueLock and sends message 1, either at once or after 100 ms. The handler then drains the whole
 * queue in insertion order, so several posts made before it runs are executed by a single pass.
 */
package com.bytedance.sdk.component;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.Iterator;
import java.util.LinkedList;

import app.strings.ReflectHelper;

public class BackgroundTaskRunner {
    private static final LinkedList<Runnable> pendingTasks;
    private static final Object queueLock;
    /**
     * Held for a whole drain so two drains never run tasks at the same time.
     */
    private static Object runLock;
    private static volatile Handler mLocalHandler = null;

    public static class QueueHandler extends Handler {
        public QueueHandler(Looper looper) {
            super(looper);
        }

        @Override // android.os.Handler
        public void handleMessage(Message msg) {
            int i10 = msg.what;
            if (i10 == 1) {
                try {
                    BackgroundTaskRunner.runPending();
                } catch (OutOfMemoryError unused) {
                }
            }
        }
    }

    static {
        queueLock = new Object();
        pendingTasks = new LinkedList<>();
        runLock = new Object();
    }

    public static void runPending() {
        runAllTasks();
    }

    public static void post(Runnable runnable, boolean async) {
        try {
            Handler handler = getHandler();
            synchronized (queueLock) {
                pendingTasks.add(runnable);
                if (async) {
                    // Posting A with async true and then B with async false queues both. The
                    // immediate message runs A then B, and the drain removes the still-waiting
                    // delayed message.
                    handler.sendEmptyMessageDelayed(1, 100L);
                } else {
                    handler.sendEmptyMessage(1);
                }
            }
        } catch (OutOfMemoryError unused) {
        }
    }

    private static void runAllTasks() {
        LinkedList linkedList;
        synchronized (runLock) {
            // Take a snapshot of the queue so tasks run without holding the queue lock
            synchronized (queueLock) {
                LinkedList<Runnable> linkedList2 = pendingTasks;
                linkedList = (LinkedList) linkedList2.clone();
                linkedList2.clear();
                // The queue is empty now, so waiting messages would only trigger empty drains.
                getHandler().removeMessages(1);
            }
            if (linkedList.size() > 0) {
                Iterator it = linkedList.iterator();
                while (it.hasNext()) {
                    ((Runnable) it.next()).run();
                }
            }
        }
    }

    private static Handler getHandler() {
        // Double-checked creation; the field is volatile so another thread sees a fully built
        // handler.
        if (mLocalHandler == null) {
            synchronized (queueLock) {
                if (mLocalHandler == null) {
                    HandlerThread handlerThread = new HandlerThread(ReflectHelper.decodeString(""), -2);
                    handlerThread.start();
                    mLocalHandler = new QueueHandler(handlerThread.getLooper());
                }
            }
        }
        return mLocalHandler;
    }
}
