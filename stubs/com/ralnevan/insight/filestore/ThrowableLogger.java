// Stand-in for the crash SDK's debug error log: writes the error to the log.
package com.ralnevan.insight.filestore;

import android.util.Log;

public final class ThrowableLogger {
    private ThrowableLogger() {
    }

    public static void debugThrowable(Throwable throwable) {
        Log.w("insight", throwable);
    }
}
