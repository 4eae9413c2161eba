package formatting;

import app.log.TextBuilders;

/** app.log.TextBuilders.concat under the name these callers use. */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String format(String label, StringBuilder builder, String value) {
        return TextBuilders.concat(label, builder, value);
    }
}
