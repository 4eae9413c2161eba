// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.tracker.network;

public class DefaultRequestRetryPolicy extends com.mbridge.msdk.tracker.network.RequestRetryPolicy {
    public DefaultRequestRetryPolicy(int a0, long a1, int a2) {
    }
    public DefaultRequestRetryPolicy() {
    }
}
