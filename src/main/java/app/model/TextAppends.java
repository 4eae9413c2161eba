/*
 * A near twin of TextAppending.StringAppenders, but its int helper returns nothing, so callers
 * read the builder themselves. appendString and appendDecoded forward to BuilderHelper.append and
 * TextBuilders.appendDecoded.
 */
package app.model;

import app.logging.BuilderHelper;
import app.log.TextBuilders;

public final class TextAppends {
    private TextAppends() {
    }

    public static final class StringAppenders {
        private StringAppenders() {
        }

        public static void appendInt(StringBuilder builder, int value, String suffix) {
            text.KeyBuilder.appendIntWithText(builder, value, suffix);
        }

        public static void appendString(StringBuilder builder, String value, String suffix) {
            BuilderHelper.append(builder, value, suffix);
        }

        public static String appendDecoded(String label, StringBuilder builder) {
            return TextBuilders.appendDecoded(label, builder);
        }
    }
}
