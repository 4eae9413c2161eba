// Stand-in for the Facebook SDK's instrument report files: there is no report folder here (not in this source).
package reports;

import java.io.File;

public final class CrashUtils {
    public static final CrashUtils INSTANCE = new CrashUtils();

    public static File getReportsDir() {
        return null;
    }
}
