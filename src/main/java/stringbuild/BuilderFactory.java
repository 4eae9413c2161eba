package stringbuild;

import text.KeyBuilder;

/** StringBuilder helper under the name its callers use. */
public final class BuilderFactory {
    private BuilderFactory() {
    }

    public static StringBuilder newBuilder(String value) {
        return KeyBuilder.newBuilder(value);
    }
}
