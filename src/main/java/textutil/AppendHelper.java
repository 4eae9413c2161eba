/*
 * Helpers that change the caller's builder. Only the String suffixes are decoded, and values and
 * chars go in as given.
 */
package textutil;

import app.strings.ReflectHelper;

/** StringBuilder helpers; every String suffix passes through the string decoder. */
public final class AppendHelper {
    private AppendHelper() {
    }

    public static void appendString(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(ReflectHelper.decodeString(suffix));
    }

    public static void appendInt(StringBuilder builder, int value, String suffix) {
        // The int is appended in decimal form before the decoded suffix.
        builder.append(value);
        builder.append(ReflectHelper.decodeString(suffix));
    }

    /**
     * end is appended raw and the full contents are returned; for example, 7 and ')' on a builder
     * holding "(" give "(7)".
     */
    public static String appendIntAndBuild(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
