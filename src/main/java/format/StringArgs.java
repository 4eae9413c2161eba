/*
 * Static factory that returns whatever builder TextBuilders.of makes from the value; it has no
 * instances.
 */
package format;

import app.log.TextBuilders;

/** Hands on to app.log.TextBuilders.of. */
public final class StringArgs {
    private StringArgs() {
    }

    public static StringBuilder of(String value) {
        return TextBuilders.of(value);
    }
}
