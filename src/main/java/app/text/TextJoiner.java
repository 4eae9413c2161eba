/*
 * Forwards to KeyBuilder in package text, not app.text, and returns its String.
 */
package app.text;

public final class TextJoiner {
    private TextJoiner() {
    }

    public static String appendDecoded(String label, StringBuilder builder) {
        return text.KeyBuilder.appendDecoded(label, builder);
    }
}
