// Stand-in for the Facebook SDK's instrument report data (not in this source): a report read from text holds no fields.
package errorreport;

public class ReportEntry {
    public String message;
    public Long timestamp;
    public String fileName;

    public ReportEntry(String text) {
    }
}
