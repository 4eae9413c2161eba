// Stand-in for the data transport library's response parser (not in this source): reads nothing from the body.
package responses;

import java.io.IOException;
import java.io.Reader;

public final class ResponseParser {
    public static Object parse(Reader reader) throws IOException {
        return new ParsedResponse();
    }
}
