/*
 * String helpers for log text. Only formatMessage decodes anything; the other two join their
 * arguments as given.
 */
package app.text;

import app.strings.ReflectHelper;

/** String and StringBuilder helpers; every String label passes through the string decoder. */
public final class LogReporter {
    private LogReporter() {
    }

    /**
     * Plain Java concatenation, so a null on either side becomes the text null.
     */
    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * Both chars go in as characters after value: "x" with '(' and ')' on an empty builder gives
     * "x()".
     */
    public static String appendChars(StringBuilder builder, String value, char first, char second) {
        builder.append(value);
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String formatMessage(String label, StringBuilder builder) {
        builder.append(ReflectHelper.decodeString(label));
        return builder.toString();
    }
}
