// Stand-in for the crash SDK's internal error reporter: writes the SDK's own errors to the log.
package com.ralnevan.insight;

import android.util.Log;

public final class ErrorLogger {
    private static final String TAG = "insight";
    private static final ErrorLogger instance = new ErrorLogger();

    public static ErrorLogger getInstance() {
        return instance;
    }

    public void error(String message, Throwable throwable) {
        Log.e(TAG, String.valueOf(message), throwable);
    }

    public void log(String message, Throwable throwable) {
        Log.w(TAG, String.valueOf(message), throwable);
    }

    public void logError(String message, Throwable throwable) {
        Log.e(TAG, String.valueOf(message), throwable);
    }

    public void logException(String message, Throwable throwable) {
        Log.e(TAG, String.valueOf(message), throwable);
    }

    public void reportError(String message, Throwable throwable) {
        Log.e(TAG, String.valueOf(message), throwable);
    }
}
