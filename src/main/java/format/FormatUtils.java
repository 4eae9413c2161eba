/*
 * Static-only forwarder: appendFloat hands builder, value and suffix unchanged to
 * TextBuilders.appendFloat.
 */
package format;

import app.log.TextBuilders;

/** Hands on to app.log.TextBuilders.appendFloat. */
public final class FormatUtils {
    private FormatUtils() {
    }

    public static void appendFloat(StringBuilder builder, float value, String suffix) {
        TextBuilders.appendFloat(builder, value, suffix);
    }
}
