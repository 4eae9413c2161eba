package appenders;

import text.KeyBuilder;

/** StringBuilder helper under the name its callers use. */
public final class BuilderAppender {
    private BuilderAppender() {
    }

    public static void appendAll(StringBuilder builder, int value, String suffix) {
        KeyBuilder.appendIntWithText(builder, value, suffix);
    }
}
