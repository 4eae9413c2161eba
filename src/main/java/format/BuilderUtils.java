/*
 * Static-only forwarder: appendLong hands builder, value and suffix unchanged to
 * TextBuilders.appendLong.
 */
package format;

import app.log.TextBuilders;

/** Hands on to app.log.TextBuilders.appendLong. */
public final class BuilderUtils {
    private BuilderUtils() {
    }

    public static void appendLong(StringBuilder builder, long value, String suffix) {
        TextBuilders.appendLong(builder, value, suffix);
    }
}
