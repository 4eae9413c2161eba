/*
 * Static pass-through that returns KeyBuilder.appendDecoded's result for the label and the
 * caller's builder.
 */
package pathjoin;

import text.KeyBuilder;

public final class PathJoiner {
    private PathJoiner() {
    }

    public static String appendDecoded(String label, StringBuilder builder) {
        return KeyBuilder.appendDecoded(label, builder);
    }
}
