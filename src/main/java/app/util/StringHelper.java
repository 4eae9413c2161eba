/*
 * Exposes app.text.KeyBuilder.appendAndBuild as StringHelper.appendAndBuild, with the same
 * arguments and the same returned text.
 */
package app.util;

import app.text.KeyBuilder;

public final class StringHelper {
    private StringHelper() {
    }

    public static String appendAndBuild(StringBuilder builder, long value, String suffix) {
        return KeyBuilder.appendAndBuild(builder, value, suffix);
    }
}
