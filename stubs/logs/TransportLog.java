// Stand-in for the transport backend's log helper under the names these calls use: hands on to the served runtime's Logging.
package logs;

import com.google.android.datatransport.runtime.logging.Logging;

public final class TransportLog {
    private TransportLog() {
    }

    public static void debug(String tag, String message, Object arg) {
        Logging.d(tag, message, arg);
    }

    public static void trace(String tag, String message, Object arg) {
        Logging.d(tag, message, arg);
    }

    public static void error(String tag) {
        Logging.e(tag, "", null);
    }
}
