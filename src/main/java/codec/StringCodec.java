package codec;

import app.strings.ReflectHelper;

/** Hidden-string decoder: hands on to {@link ReflectHelper#decodeString}. */
public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(String s) {
        return ReflectHelper.decodeString(s);
    }
}
