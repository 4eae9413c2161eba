/*
 * Groups three builder helpers under Appending.FieldAppender, each forwarding to a different
 * helper class. appendInt goes to text.KeyBuilder, appendString to app.logging.BuilderHelper, and
 * appendAndBuild adds a decoded label and then returns the builder's text.
 */
package app.model;

import app.logging.BuilderHelper;
import app.log.TextBuilders;

public final class Appending {
    private Appending() {
    }

    public static final class FieldAppender {
        private FieldAppender() {
        }

        public static void appendInt(StringBuilder builder, int value, String suffix) {
            text.KeyBuilder.appendIntWithText(builder, value, suffix);
        }

        public static void appendString(StringBuilder builder, String value, String suffix) {
            BuilderHelper.append(builder, value, suffix);
        }

        public static String appendAndBuild(String label, StringBuilder builder) {
            return TextBuilders.appendDecoded(label, builder);
        }
    }
}
