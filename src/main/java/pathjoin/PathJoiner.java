package pathjoin;

import text.KeyBuilder;

/** Path helper under the name its callers use. */
public final class PathJoiner {
    private PathJoiner() {
    }

    public static String appendDecoded(String label, StringBuilder builder) {
        return KeyBuilder.appendDecoded(label, builder);
    }
}
