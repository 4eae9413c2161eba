package strings;

import app.strings.ReflectHelper;

/** The hidden-string decoder under the name its callers use: hands on to {@link ReflectHelper#decodeString}. */
public final class Base64AndAES {
    private Base64AndAES() {
    }

    public static String decodeBase64(String s) {
        return ReflectHelper.decodeString(s);
    }
}
