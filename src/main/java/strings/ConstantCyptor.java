package strings;

import app.strings.ReflectHelper;

/** The hidden-string decoder under the name its callers use: hands on to {@link ReflectHelper#decodeString}. */
public final class ConstantCyptor {
    private ConstantCyptor() {
    }

    public static String decode(String s) {
        return ReflectHelper.decodeString(s);
    }
}
