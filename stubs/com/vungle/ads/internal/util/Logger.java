// Stand-in for the Vungle SDK's logger: writes to the Android log.
package com.vungle.ads.internal.util;

import android.util.Log;

public final class Logger {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final int d(String tag, String message) {
            return Log.d(tag, message);
        }
    }
}
