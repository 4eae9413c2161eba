// Stand-in for Firebase Crashlytics' report sender (not in this source).
package reporting;

public class ReportSender {
}
