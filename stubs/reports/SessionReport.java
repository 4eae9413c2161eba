// Stand-in for the crash SDK's report of one session (not in this source): the members its callers use.
package reports;

import java.io.File;

public class SessionReport {
    public String getSessionId() {
        return null;
    }

    public File getReportFile() {
        return null;
    }
}
