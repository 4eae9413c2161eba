// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.threadpool;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ThreadPools {
    public static ThreadPools.ScheduledPool getScheduledPool() {
        return null;
    }

    public static void execute(PriorityRunnable p0, int p1) {
    }

    public static void execute(PriorityRunnable p0) {
    }

    public static class ScheduledPool {
        public ScheduledFuture schedule(Runnable p0, long p1, TimeUnit p2) {
            return null;
        }
    }
}
