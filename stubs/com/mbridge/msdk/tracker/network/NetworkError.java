// Stand-in for the ad SDK's network error (class not in the sources): an exception with an error type.
package com.mbridge.msdk.tracker.network;

public class NetworkError extends Exception {
    private final int errorType;

    public NetworkError() {
        this(0, null, null);
    }

    public NetworkError(int errorType, String message, Throwable cause) {
        super(message, cause);
        this.errorType = errorType;
    }

    public int getErrorType() {
        return errorType;
    }
}
