/*
 * Static call whose format returns TextBuilders.concat's result for the same label, builder and
 * value, with no state.
 */
package formatting;

import app.log.TextBuilders;

/** Hands on to app.log.TextBuilders.concat. */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String format(String label, StringBuilder builder, String value) {
        return TextBuilders.concat(label, builder, value);
    }
}
