// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.tracker.network;

public class NetworkQueue {
    public <T> T add(java.lang.Object a0) {
        return null;
    }
    public void start() {
    }
}
