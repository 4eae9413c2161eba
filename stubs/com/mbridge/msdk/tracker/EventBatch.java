// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.tracker;

public class EventBatch extends com.mbridge.msdk.tracker.EventRecord {
    public EventBatch(java.util.List a0) {
    }
    public EventBatch() {
    }
    public java.util.List getEvents() {
        return null;
    }
}
