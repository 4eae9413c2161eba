// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.tracker;

public interface EventDispatcher {
    void enqueue(com.mbridge.msdk.tracker.EventPayload a0);
    long[] getTimestamps();
    void process(com.mbridge.msdk.tracker.EventPayload a0);
}
