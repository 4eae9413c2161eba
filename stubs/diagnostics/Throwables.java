// Stand-in for the Facebook SDK's stack-trace helper (not in this source).
package diagnostics;

import android.util.Log;

public final class Throwables {
    public static String stackTraceOf(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
