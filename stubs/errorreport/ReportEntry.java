// Stand-in for the Facebook SDK's error report data: the message and when it was made.
package errorreport;

public class ReportEntry {
    public final String message;
    public final Long timestamp;
    public final String fileName;

    public ReportEntry(String message) {
        this.message = message;
        this.timestamp = System.currentTimeMillis() / 1000;
        this.fileName = String.valueOf(timestamp);
    }

    @Override
    public String toString() {
        return String.valueOf(message);
    }
}
