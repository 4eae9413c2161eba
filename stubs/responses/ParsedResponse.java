// Stand-in for the data transport library's parsed server response (not in this source).
package responses;

public class ParsedResponse {
    public long waitMillis;
}
