// Stand-in for the ad SDK's default request retry policy (class not in the sources).
package com.mbridge.msdk.tracker.network;

public class DefaultRequestRetryPolicy extends RequestRetryPolicy {
    public DefaultRequestRetryPolicy(int initialTimeoutMs, long timeoutMs, int maxRetries) {
    }
}
