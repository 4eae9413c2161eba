// Stand-in for the Facebook SDK's filter of instrument report files (not in this source).
package crashutil;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashFileFilter implements FilenameFilter {
    public static final CrashFileFilter FILTER = new CrashFileFilter();

    @Override
    public boolean accept(File dir, String name) {
        return false;
    }
}
