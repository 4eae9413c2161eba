// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.tracker;

public class QueuedDispatcher {
    public QueuedDispatcher(com.mbridge.msdk.tracker.TrackerDatabaseDao a0, java.lang.Object a1, com.mbridge.msdk.tracker.TrackerExecutor a2) {
    }
    public QueuedDispatcher() {
    }
    public void enqueue(com.mbridge.msdk.tracker.EventPayload a0) {
    }
    public <T> T getTimestamps() {
        return null;
    }
    public void process(com.mbridge.msdk.tracker.EventPayload a0) {
    }
}
