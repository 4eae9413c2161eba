/*
 * Static forwarders for building text: appendField goes to app.logging.BuilderHelper.append,
 * appendInt to text.KeyBuilder.appendIntWithText, and appendMessage to TextBuilders.appendDecoded,
 * returning that call's string.
 */
package format;

import app.logging.BuilderHelper;
import app.log.TextBuilders;

public final class FieldAppender {
    private FieldAppender() {
    }

    public static void appendField(StringBuilder builder, String value, String suffix) {
        BuilderHelper.append(builder, value, suffix);
    }

    public static void appendInt(StringBuilder builder, int value, String suffix) {
        text.KeyBuilder.appendIntWithText(builder, value, suffix);
    }

    public static String appendMessage(String label, StringBuilder builder) {
        return TextBuilders.appendDecoded(label, builder);
    }
}
