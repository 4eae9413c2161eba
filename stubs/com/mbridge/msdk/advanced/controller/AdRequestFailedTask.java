// Stand-in for the ad SDK's task that reports a failed advanced-native request on the loader's handler: hands the error on to AdvancedAdLoader.forwardError (types from the callers).
package com.mbridge.msdk.advanced.controller;

import com.mbridge.msdk.foundation.message.ErrorInfo;

public class AdRequestFailedTask implements java.lang.Runnable {
    private final AdRequestCallback callback;
    private final String message;

    public AdRequestFailedTask(AdRequestCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    public void run() {
        ErrorInfo error = new ErrorInfo(880002);
        error.setMessage(message);
        AdvancedAdLoader.forwardError(callback.loader, error, callback.requestKey, callback.requestType, null);
    }
}
