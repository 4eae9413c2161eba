/*
 * appendToString goes through TextAppend and returns the builder's contents, while appendInt calls
 * KeyBuilder directly and returns nothing; both append the int, then the decoded suffix.
 */
package text;

public final class NumberAppender {
    private NumberAppender() {
    }

    public static String appendToString(StringBuilder builder, int value, String suffix) {
        return TextAppend.appendIntWith(builder, value, suffix);
    }

    public static void appendInt(StringBuilder builder, int value, String suffix) {
        KeyBuilder.appendIntWithText(builder, value, suffix);
    }
}
