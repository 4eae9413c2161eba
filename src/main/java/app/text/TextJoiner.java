package app.text;

/** StringBuilder helper under the name its callers use. */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String appendDecoded(String label, StringBuilder builder) {
        return text.KeyBuilder.appendDecoded(label, builder);
    }
}
