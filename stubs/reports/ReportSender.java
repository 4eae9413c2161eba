// Stand-in for the crash SDK's report uploader (not in this source): nothing is sent.
package reports;

public class ReportSender {
}
