// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.tracker.network;

public class NetworkQueue {
    public <T> T add(com.mbridge.msdk.newreward.function.core.request.RewardUnitRequest a0) {
        return null;
    }
    public <T> T add(com.mbridge.msdk.tracker.network.NetworkRequest a0) {
        return null;
    }
    public void start() {
    }
}
