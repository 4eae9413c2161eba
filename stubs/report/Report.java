// Stand-in for Firebase Crashlytics' report (renamed copy): what its report sender's transport carries.
package report;

public abstract class Report {
}
