/*
 * builderFor and startWith are two names for TextBuilders.newBuilder; each returns a fresh builder
 * holding value, undecoded.
 */
package builder;

import app.log.TextBuilders;

public final class BuilderFactory {
    private BuilderFactory() {
    }

    public static StringBuilder builderFor(String value) {
        return TextBuilders.newBuilder(value);
    }

    public static StringBuilder startWith(String value) {
        return TextBuilders.newBuilder(value);
    }
}
