// Stand-in for the transport backend's log response parser: reads no fields, so no wait is asked.
package responses;

import java.io.Reader;

public final class ResponseParser {
    private ResponseParser() {
    }

    public static Object parse(Reader reader) {
        return new ParsedResponse(0L);
    }
}
