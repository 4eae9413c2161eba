// Stand-in for the Pangle SDK's task record (thread pools class): members its callers use, no logic.
package com.bytedance.sdk.component.thread.monitor;

public class TaskRecord {
    public String getName() {
        return null;
    }

    public long getDuration() {
        return 0L;
    }

    public long getWait() {
        return 0L;
    }
}
