/*
 * prefix returns only ReflectHelper.decodeString of its argument.
 */
package text;

import app.strings.ReflectHelper;

public final class EncodedStrings {
    private EncodedStrings() {
    }

    public static String prefix(String str) {
        return ReflectHelper.decodeString(str);
    }
}
