package app.strings;

import app.strings.ReflectHelper;

/** The hidden-string decoder under the name its callers use: hands on to {@link ReflectHelper#decodeString}. */
public final class StringResolver {
    private StringResolver() {
    }

    public static String resolve(String s) {
        return ReflectHelper.decodeString(s);
    }
}
