// Stand-in for the Pangle SDK's shared thread pools: tasks are dropped (no SDK work runs in the background).
package com.bytedance.sdk.component.thread;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ThreadPools {
    public static ThreadPools.ScheduledPool getScheduledPool() {
        return null;
    }

    public static void execute(PriorityRunnable task) {
    }

    public static void execute(PriorityRunnable task, int priority) {
    }

    public static class ScheduledPool {
        public ScheduledFuture schedule(Runnable task, long delay, TimeUnit unit) {
            return null;
        }
    }
}
