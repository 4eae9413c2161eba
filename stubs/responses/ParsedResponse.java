// Stand-in for the transport backend's log response: how long to wait before the next request.
package responses;

public class ParsedResponse {
    public final long waitMillis;

    public ParsedResponse(long waitMillis) {
        this.waitMillis = waitMillis;
    }
}
