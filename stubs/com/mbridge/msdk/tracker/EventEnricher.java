// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.tracker;

public class EventEnricher {
    public <T> T enrich(com.mbridge.msdk.tracker.EventPayload a0) {
        return null;
    }
}
