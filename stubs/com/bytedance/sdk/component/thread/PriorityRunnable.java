// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.thread;

import com.bytedance.sdk.openadsdk.core.ugen.cache.CacheEntry;

public class PriorityRunnable {
    public PriorityRunnable(String p0) {
    }

    public PriorityRunnable(String p0, int p1) {
    }

    public void run() {
    }

    public void put(CacheEntry p0) {
    }

    public static class AppContextHolder {
    }

    public static class CommonUtils {
    }

    public static class FileCopyUtils {
    }

    public static class GeckoConfig {
    }

    public static class HandlerHolder {
    }

    public static class IdUtils {
    }

    public static class LogDispatcher {
    }

    public static class Logger2 {
    }

    public static class MultiProcessHelper {
    }

    public static class RequestManager {
    }

    public static class ThreadPools {
    }

    public static class ThreadUtils {
    }
}
