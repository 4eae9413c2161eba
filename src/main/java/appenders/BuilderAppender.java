/*
 * appendAll forwards builder, int and suffix unchanged to text.KeyBuilder.appendIntWithText and
 * returns nothing.
 */
package appenders;

import text.KeyBuilder;

public final class BuilderAppender {
    private BuilderAppender() {
    }

    public static void appendAll(StringBuilder builder, int value, String suffix) {
        KeyBuilder.appendIntWithText(builder, value, suffix);
    }
}
