// Stand-in for the Pangle SDK's task executors (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox.utils;

import java.util.concurrent.Executor;

public class TaskExecutors {
    public static Executor getExecutor() {
        return null;
    }

    public static TaskExecutors get() {
        return null;
    }

    public void execute(Object p0) {
    }
}
