/*
 * Static pass-throughs to TextBuilders; each returns the string the matching TextBuilders call
 * gives.
 */
package format;

import app.log.TextBuilders;

/** Hands on to app.log.TextBuilders. */
public final class Formats {
    private Formats() {
    }

    public static String concatBuilder(String label, StringBuilder builder, String value) {
        return TextBuilders.concat(label, builder, value);
    }

    public static String concatBuilderInt(String label, StringBuilder builder, int value) {
        // The int value widens to long for appendLong.
        return TextBuilders.appendLong(label, builder, value);
    }
}
