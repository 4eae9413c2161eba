// Stand-in for the ad SDK's request retry policy (class not in the sources): a retry policy.
package com.mbridge.msdk.tracker.network;

public class RequestRetryPolicy extends RetryPolicy {
}
