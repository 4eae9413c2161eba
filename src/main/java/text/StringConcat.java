/*
 * Appends to the caller's builder and returns its entire contents. Only the suffix or separator is
 * decoded; the values go in as given. join is another name for appendThree.
 */
package text;

import app.strings.ReflectHelper;

/** StringBuilder helpers; every String label or separator passes through the string decoder. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String appendTwo(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(ReflectHelper.decodeString(suffix));
        return builder.toString();
    }

    /**
     * Result order is first, decoded separator, second. For example, "a", a separator decoding to
     * ", " and "b" on an empty builder give "a, b".
     */
    public static String appendThree(StringBuilder builder, String first, String separator, String second) {
        builder.append(first);
        builder.append(ReflectHelper.decodeString(separator));
        builder.append(second);
        return builder.toString();
    }

    public static String join(StringBuilder builder, String first, String separator, String second) {
        return appendThree(builder, first, separator, second);
    }
}
