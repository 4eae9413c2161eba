package app.strings;

import app.strings.ReflectHelper;

/** Hidden-string decoder: hands on to {@link ReflectHelper#decodeString}. */
public final class QtznbGn6NEvnBYr_2 {
    private QtznbGn6NEvnBYr_2() {
    }

    public static String sYMYNjZsjrNBYEcTsvs6(String s) {
        return ReflectHelper.decodeString(s);
    }
}
