package format;

import app.log.TextBuilders;

/** app.log.TextBuilders.of under the name these callers use. */
public final class StringArgs {
    private StringArgs() {
    }

    public static StringBuilder of(String value) {
        return TextBuilders.of(value);
    }
}
