// Stand-in for the ad SDK's task manager (not in this source): runs the tasks it is given on background threads.
package com.mbridge.msdk.newreward.function.common;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MBridgeTaskManager {
    private static final ScheduledExecutorService EXECUTOR = Executors.newScheduledThreadPool(2);

    public static void commonExecute(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static void campaignTableExecute(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static void directorExecute(Runnable task, long delayMillis) {
        EXECUTOR.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }
}
