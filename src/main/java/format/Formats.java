package format;

import app.log.TextBuilders;

/** app.log.TextBuilders's concat helpers under the names these callers use. */
public final class Formats {
    private Formats() {
    }

    public static String concatBuilder(String label, StringBuilder builder, String value) {
        return TextBuilders.concat(label, builder, value);
    }

    public static String concatBuilderInt(String label, StringBuilder builder, int value) {
        return TextBuilders.appendLong(label, builder, value);
    }
}
