/*
 * StringAppenders collects three builder helpers. appendPair writes the value and then the decoded
 * suffix. appendIntAndDecoded runs text.KeyBuilder.appendIntWithText and then returns the
 * builder's whole text, and appendDecoded adds a decoded label and returns the text.
 */
package app.model;

import app.logging.BuilderHelper;
import app.log.TextBuilders;

public final class TextAppending {
    private TextAppending() {
    }

    public static final class StringAppenders {
        private StringAppenders() {
        }

        public static void appendPair(StringBuilder builder, String value, String suffix) {
            BuilderHelper.append(builder, value, suffix);
        }

        public static String appendIntAndDecoded(StringBuilder builder, int value, String suffix) {
            text.KeyBuilder.appendIntWithText(builder, value, suffix);
            return builder.toString();
        }

        public static String appendDecoded(String label, StringBuilder builder) {
            return TextBuilders.appendDecoded(label, builder);
        }
    }
}
