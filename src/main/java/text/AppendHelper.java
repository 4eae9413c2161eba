/*
 * Forwards builder, value, separator char and suffix, in that order, to TextBuilders.appendChunk.
 */
package text;

import app.log.TextBuilders;

public final class AppendHelper {
    private AppendHelper() {
    }

    public static void append(StringBuilder builder, String value, char separator, String suffix) {
        TextBuilders.appendChunk(builder, value, separator, suffix);
    }
}
