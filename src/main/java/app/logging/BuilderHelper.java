/*
 * Appends to a caller's StringBuilder, decoding the literal label or suffix and leaving the
 * runtime value as given. The methods that return a String return the builder's full text, while
 * the void ones only change the builder.
 */
package app.logging;

import app.strings.ReflectHelper;

/** StringBuilder helpers; every String label or suffix passes through the string decoder. */
public class BuilderHelper {
    protected BuilderHelper() {
    }

    public static void append(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(ReflectHelper.decodeString(suffix));
    }

    /**
     * Makes the same writes as append and then returns the whole text: builder "id=" with value
     * "7" gives "id=7" followed by the decoded suffix.
     */
    public static String appendTwo(StringBuilder builder, String value, String suffix) {
        append(builder, value, suffix);
        return builder.toString();
    }

    /**
     * Writes the decoded label before the value, the reverse of append's order.
     */
    public static String appendThree(String label, StringBuilder builder, String value) {
        builder.append(ReflectHelper.decodeString(label));
        builder.append(value);
        return builder.toString();
    }

    public static String appendInt(String label, StringBuilder builder, int value) {
        builder.append(ReflectHelper.decodeString(label));
        builder.append(value);
        return builder.toString();
    }

    /**
     * Alias of appendInt; likewise, appendValue below is an alias of appendLong.
     */
    public static String concat(String label, StringBuilder builder, int value) {
        return appendInt(label, builder, value);
    }

    public static void appendLong(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(ReflectHelper.decodeString(suffix));
    }

    public static void appendValue(StringBuilder builder, long value, String suffix) {
        appendLong(builder, value, suffix);
    }

    public static void appendBoolean(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(ReflectHelper.decodeString(suffix));
    }
}
