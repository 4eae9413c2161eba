package strings;

import app.strings.ReflectHelper;

/** Hidden-string decoder: hands on to {@link ReflectHelper#decodeString}. */
public final class Base64AndAES {
    private Base64AndAES() {
    }

    public static String decodeBase64(String s) {
        return ReflectHelper.decodeString(s);
    }
}
