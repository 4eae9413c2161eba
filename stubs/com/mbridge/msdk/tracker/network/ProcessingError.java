// Stand-in for the ad SDK's response processing network error (class not in the sources).
package com.mbridge.msdk.tracker.network;

public class ProcessingError extends NetworkError {
    public ProcessingError(Exception cause) {
        super(0, cause.getMessage(), cause);
    }
}
