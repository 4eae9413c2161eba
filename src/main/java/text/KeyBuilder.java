/*
 * Static StringBuilder helpers that change the caller's builder and, where they return a String,
 * return its whole contents after appending. The class is not final and its constructor is
 * protected, so subclasses can reach these statics by inheritance.
 */
package text;

import app.strings.ReflectHelper;

/** Key and StringBuilder helpers; every String label or suffix passes through the string decoder. */
public class KeyBuilder {
    protected KeyBuilder() {
    }

    public static StringBuilder newBuilder(String value) {
        // Starts from a fresh builder, so unlike the other helpers this one touches no caller
        // state.
        return new StringBuilder().append(value);
    }

    public static String appendDecoded(String label, StringBuilder builder) {
        builder.append(ReflectHelper.decodeString(label));
        return builder.toString();
    }

    /**
     * Appends in the order decoded label, int in decimal, decoded suffix. For example, if the
     * label decodes to "n=" and the suffix to ";", value 5 adds "n=5;".
     */
    public static String appendDecodedInt(String label, StringBuilder builder, int value, String suffix) {
        builder.append(ReflectHelper.decodeString(label));
        builder.append(value);
        builder.append(ReflectHelper.decodeString(suffix));
        return builder.toString();
    }

    /**
     * Same sequence as appendDecodedInt but without the label and without building a String.
     */
    public static void appendIntWithText(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(ReflectHelper.decodeString(suffix));
    }

    public static String decodeTriple(String first, String second, String third) {
        ReflectHelper.decodeString(first);
        ReflectHelper.decodeString(second);
        return ReflectHelper.decodeString(third);
    }

    public static void appendPair(StringBuilder builder, String value, String suffix) {
        // Forwards the arguments unchanged to app.text.CommonUtils.appendPair.
        app.text.CommonUtils.appendPair(builder, value, suffix);
    }
}
