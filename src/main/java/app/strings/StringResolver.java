package app.strings;

import app.strings.ReflectHelper;

/** Hidden-string decoder: hands on to {@link ReflectHelper#decodeString}. */
public final class StringResolver {
    private StringResolver() {
    }

    public static String resolve(String s) {
        return ReflectHelper.decodeString(s);
    }
}
