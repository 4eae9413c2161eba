/*
 * Returns a new StringBuilder from KeyBuilder.newBuilder that already holds the given value.
 */
package stringbuild;

import text.KeyBuilder;

public final class BuilderFactory {
    private BuilderFactory() {
    }

    public static StringBuilder newBuilder(String value) {
        return KeyBuilder.newBuilder(value);
    }
}
