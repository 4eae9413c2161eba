// Stand-in for Firebase Crashlytics' session reporting coordinator (not in this source).
package reports;

public class ReportSender {
}
