/*
 * wrapValue returns the builder's existing text plus the decoded label, the raw value and the
 * decoded suffix; on an empty builder, that is the whole result.
 */
package app.model;

import app.log.TextBuilders;

public final class TextFormat {
    private TextFormat() {
    }

    public static StringBuilder newBuilder(String value) {
        return TextBuilders.newBuilder(value);
    }

    public static String wrapValue(String label, StringBuilder builder, String value, String suffix) {
        return TextBuilders.appendStringPair(label, builder, value, suffix);
    }
}
