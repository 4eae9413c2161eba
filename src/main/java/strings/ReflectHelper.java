/*
 * Shares its simple name with app.strings.ReflectHelper, so the calls below use the fully
 * qualified name; decodeString and resolve both return its result unchanged.
 */
package strings;

/** Hidden-string decoder: hands on to {@link app.strings.ReflectHelper#decodeString}. */
public final class ReflectHelper {
    private ReflectHelper() {
    }

    public static String decodeString(String s) {
        return app.strings.ReflectHelper.decodeString(s);
    }

    public static String resolve(String s) {
        return app.strings.ReflectHelper.decodeString(s);
    }
}
