// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
