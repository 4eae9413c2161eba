// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.tracker;

public class Policy {
    public <T> T allows(com.mbridge.msdk.tracker.EventPayload a0) {
        return null;
    }
}
