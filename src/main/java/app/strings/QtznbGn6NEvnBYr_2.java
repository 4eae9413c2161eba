package app.strings;

import app.strings.ReflectHelper;

/** The hidden-string decoder under the name its callers use: hands on to {@link ReflectHelper#decodeString}. */
public final class QtznbGn6NEvnBYr_2 {
    private QtznbGn6NEvnBYr_2() {
    }

    public static String sYMYNjZsjrNBYEcTsvs6(String s) {
        return ReflectHelper.decodeString(s);
    }
}
