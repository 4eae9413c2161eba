package stringappend;

import app.strings.ReflectHelper;

/** Appends a value and a decoded suffix, returning the built string. */
public final class BuilderUtils {
    private BuilderUtils() {
    }

    public static String appendTwo(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(ReflectHelper.decodeString(suffix));
        return builder.toString();
    }
}
