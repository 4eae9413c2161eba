// Stand-in for Firebase Crashlytics' report with its session id and file.
package reports;

import java.io.File;

public abstract class SessionReport {
    public abstract String getSessionId();

    public abstract File getReportFile();
}
