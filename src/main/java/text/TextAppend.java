/*
 * appendIntWith reuses KeyBuilder.appendIntWithText and then returns the builder's contents.
 * appendStringPair forwards to TextBuilders.appendDecoded, and appendWith forwards to
 * app.logging.BuilderHelper.append.
 */
package text;

import app.logging.BuilderHelper;
import app.log.TextBuilders;

public final class TextAppend {
    private TextAppend() {
    }

    public static String appendIntWith(StringBuilder builder, int value, String suffix) {
        KeyBuilder.appendIntWithText(builder, value, suffix);
        return builder.toString();
    }

    public static String appendStringPair(String label, StringBuilder builder) {
        return TextBuilders.appendDecoded(label, builder);
    }

    public static void appendWith(StringBuilder builder, String value, String suffix) {
        BuilderHelper.append(builder, value, suffix);
    }
}
