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
}
