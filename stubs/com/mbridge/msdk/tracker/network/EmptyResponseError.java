// Stand-in for the ad SDK's empty-response network error (class not in the sources).
package com.mbridge.msdk.tracker.network;

public class EmptyResponseError extends NetworkError {
}
