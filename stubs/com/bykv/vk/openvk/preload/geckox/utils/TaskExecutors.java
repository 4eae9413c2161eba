// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
