// Stand-in for the Facebook SDK's instrument-report utility (not in this source): there is no report folder here, so
// nothing is saved or sent, and no stack frame counts as the SDK's.
package crashutil;

import java.io.File;

import org.json.JSONArray;

public final class CrashUtils {
    public static final CrashUtils INSTANCE = new CrashUtils();

    public static File getCrashDir() {
        return null;
    }

    public static void saveReport(String fileName, String content) {
    }

    public static void upload(String path, JSONArray reports, Object callback) {
    }

    public static boolean isSdkFrame(StackTraceElement element) {
        return false;
    }
}
