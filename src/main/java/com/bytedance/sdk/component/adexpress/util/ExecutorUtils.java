/*
 * Dispatches work onto SDK threads. Delayed tasks go to the shared scheduled pool. Immediate tasks
 * go to an executor from the SDK executors when one is present, and to the shared thread pools
 * otherwise. A null runnable is dropped.
 */
package com.bytedance.sdk.component.adexpress.util;

import com.bytedance.sdk.component.thread.PriorityRunnable;
import com.bytedance.sdk.component.thread.ThreadPools;
import com.bytedance.sdk.component.adexpress.core.config.AdCacheManager;
import com.bytedance.sdk.component.adexpress.core.config.SdkExecutors;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ExecutorUtils {
    public static ScheduledFuture scheduleDelayed(Runnable r, long delay, TimeUnit unit) {
        return ThreadPools.getScheduledPool().schedule(r, delay, unit);
    }

    public static void executeInPool(PriorityRunnable priorityRunnable,int priority) {
        if (priorityRunnable == null) {
            return;
        }

        SdkExecutors executors = AdCacheManager.getInstance().getSdkExecutors();

        Executor exe = null;
        if (executors != null) {
            exe = executors.getPoolExecutor();
        }
        if (exe != null) {
            // The priority is stored on the runnable itself, because a plain Executor takes no
            // priority.
            priorityRunnable.setPriority(priority);
            exe.execute(priorityRunnable);
            return;
        }

        // The fallback path passes the priority to the shared pools.
        ThreadPools.execute(priorityRunnable, priority);

    }

    public static void executeInWorker(PriorityRunnable priorityRunnable,int priority) {
        if (priorityRunnable == null) {
            return;
        }

        SdkExecutors executors = AdCacheManager.getInstance().getSdkExecutors();

        Executor exe = null;
        if (executors != null) {
            exe = executors.getWorkerExecutor();
        }

        if (exe != null) {
            priorityRunnable.setPriority(priority);
            exe.execute(priorityRunnable);
            return;
        }

        // Unlike executeInPool, this fallback drops the priority argument.
        ThreadPools.execute(priorityRunnable);
    }
}
