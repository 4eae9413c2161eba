// Stand-in for the Pangle SDK's thread utils (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.utils;

import com.bytedance.sdk.component.thread.PriorityRunnable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {
    public static boolean isMainThread() {
        return false;
    }

    public static ExecutorService getExecutor() {
        return null;
    }

    public static Object runOnUiThread(Object p0) {
        return null;
    }

    public static boolean isWorkerThread() {
        return false;
    }

    public static void submit(PriorityRunnable p0, int p1) {
    }

    public static void submit(PriorityRunnable p0) {
    }

    public static ThreadUtils.Scheduler getScheduler() {
        return null;
    }

    public static Executor getIoExecutor() {
        return null;
    }

    public static Executor getWorkExecutor() {
        return null;
    }

    public static void runAsync(PriorityRunnable p0) {
    }

    public static void runOnMainThread(Object p0) {
    }

    public static void execute(Object p0) {
    }

    public static void execute(PriorityRunnable p0, int p1) {
    }

    public static void post(PriorityRunnable p0) {
    }

    public static class Scheduler {
        public void schedule(Runnable p0, Object p1, TimeUnit p2) {
        }
    }
}
