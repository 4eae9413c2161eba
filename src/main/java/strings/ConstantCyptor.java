package strings;

import app.strings.ReflectHelper;

/** Hidden-string decoder: hands on to {@link ReflectHelper#decodeString}. */
public final class ConstantCyptor {
    private ConstantCyptor() {
    }

    public static String decode(String s) {
        return ReflectHelper.decodeString(s);
    }
}
