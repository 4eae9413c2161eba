// Stand-in for the ad SDK's network retry policy (class not in the sources).
package com.mbridge.msdk.tracker.network;

public class RetryPolicy {
}
