/*
 * Appends the raw value and then the decoded suffix to the caller's builder, and returns all of
 * its text.
 */
package joiners;

import app.strings.ReflectHelper;

public final class BuilderJoiner {
    private BuilderJoiner() {
    }

    public static String joinToString(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(ReflectHelper.decodeString(suffix));
        return builder.toString();
    }
}
