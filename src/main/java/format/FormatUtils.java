package format;

import app.log.TextBuilders;

/** app.log.TextBuilders.appendFloat under the name these callers use. */
public final class FormatUtils {
    private FormatUtils() {
    }

    public static void appendFloat(StringBuilder builder, float value, String suffix) {
        TextBuilders.appendFloat(builder, value, suffix);
    }
}
