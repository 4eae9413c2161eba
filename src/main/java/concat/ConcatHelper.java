/*
 * Builds text on a StringBuilder in steps. prepare starts a builder with a value, and each append
 * method adds a raw value together with a label or suffix run through ReflectHelper.decodeString.
 */
package concat;

import app.strings.ReflectHelper;

/** StringBuilder helpers; every String label or suffix passes through the string decoder. */
public final class ConcatHelper {
    private ConcatHelper() {
    }

    public static StringBuilder prepare(String value) {
        return new StringBuilder().append(value);
    }

    /**
     * Appends in order: the decoded label, the raw value, then the decoded suffix. The builder
     * changes in place and its full text is returned.
     */
    public static String appendAround(String label, StringBuilder builder, String value, String suffix) {
        builder.append(ReflectHelper.decodeString(label));
        builder.append(value);
        builder.append(ReflectHelper.decodeString(suffix));
        return builder.toString();
    }

    public static String appendStringAndBuild(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(ReflectHelper.decodeString(suffix));
        return builder.toString();
    }

    /**
     * Returns nothing, so the caller keeps the builder and reads it later; appendBoolean works the
     * same way.
     */
    public static void appendLong(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(ReflectHelper.decodeString(suffix));
    }

    public static void appendBoolean(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(ReflectHelper.decodeString(suffix));
    }
}
