// Stand-in for the data transport library's log helper (not in this source): logs nothing.
package logs;

public final class TransportLog {
    public static void debug(String tag, String message, Object arg) {
    }

    public static void trace(String tag, String message, Object arg) {
    }

    public static void error(String tag) {
    }
}
