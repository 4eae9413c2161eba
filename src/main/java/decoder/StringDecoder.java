/*
 * Three static names for one call: decodeString, decode and decrypt each return
 * ReflectHelper.decodeString of their argument, so the three never differ.
 */
package decoder;

import app.strings.ReflectHelper;

/** Hidden-string decoder: hands on to {@link ReflectHelper#decodeString}. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decodeString(String s) {
        return ReflectHelper.decodeString(s);
    }

    public static String decode(String s) {
        return ReflectHelper.decodeString(s);
    }

    public static String decrypt(String s) {
        return ReflectHelper.decodeString(s);
    }
}
