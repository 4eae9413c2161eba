package stringjoin;

import text.KeyBuilder;

/** StringBuilder helper under the name its callers use. */
public final class BuilderJoiner {
    private BuilderJoiner() {
    }

    public static String appendAndBuild(String label, StringBuilder builder, String value) {
        KeyBuilder.appendDecoded(label, builder);
        builder.append(value);
        return builder.toString();
    }
}
