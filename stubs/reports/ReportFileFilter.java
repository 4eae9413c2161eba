// Stand-in for the Facebook SDK's filter of instrument report files (not in this source).
package reports;

import java.io.File;
import java.io.FilenameFilter;

public final class ReportFileFilter implements FilenameFilter {
    public static final ReportFileFilter INSTANCE = new ReportFileFilter();

    @Override
    public boolean accept(File dir, String name) {
        return false;
    }
}
