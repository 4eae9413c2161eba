package app.model;

import app.logging.BuilderHelper;
import app.log.TextBuilders;

/** StringBuilder helpers of the report models under the names these callers use. */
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
