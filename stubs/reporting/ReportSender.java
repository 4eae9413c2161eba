// Stand-in for Firebase Crashlytics' report sender (not in this source): the transport its reports go out on.
package reporting;

import com.google.android.datatransport.Transport;

import report.Report;

public class ReportSender {
    public Transport<Report> transport;
}
