package format;

import app.log.TextBuilders;

/** app.log.TextBuilders.appendLong under the name these callers use. */
public final class BuilderUtils {
    private BuilderUtils() {
    }

    public static void appendLong(StringBuilder builder, long value, String suffix) {
        TextBuilders.appendLong(builder, value, suffix);
    }
}
