/*
 * Appends the decoded label, then the raw value, to the caller's builder, and returns the
 * builder's whole contents, not only the added part.
 */
package stringjoin;

import text.KeyBuilder;

public final class BuilderJoiner {
    private BuilderJoiner() {
    }

    public static String appendAndBuild(String label, StringBuilder builder, String value) {
        KeyBuilder.appendDecoded(label, builder);
        builder.append(value);
        return builder.toString();
    }
}
