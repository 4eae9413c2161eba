// Stand-in for the IronSource SDK's thread exception handler: logs the exception.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public class c implements Thread.UncaughtExceptionHandler {
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("IronSource", thread.getName(), throwable);
    }
}
