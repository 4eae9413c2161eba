// Stand-in for the Facebook SDK's logger: writes to the Android log (not in this source).
package com.facebook.internal;

import android.util.Log;

import com.facebook.LoggingBehavior;

public final class vhMYHNzBtsBsxxn6wh_2 {
    public static final rZnThwbhzn wrsGnksBtHjYkGZTkzbE = new rZnThwbhzn();

    public static final class rZnThwbhzn {
        public void sYMYNjZsjrNBYEcTsvs6(LoggingBehavior behavior, String tag, String format, Object... args) {
            Log.d(tag, format);
        }
    }
}
