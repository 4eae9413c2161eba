/*
 * Builder and map helpers that decode literal parts before writing them, while runtime values go
 * in as given.
 */
package app.text;

import java.util.HashMap;

import app.strings.ReflectHelper;

/** Key and StringBuilder helpers; every String label or suffix passes through the string decoder. */
public final class KeyBuilder {
    private KeyBuilder() {
    }

    public static StringBuilder newBuilder(String value) {
        return new StringBuilder().append(value);
    }

    /**
     * Writes the number, then the decoded suffix, and returns the full text: builder "n=" with 42
     * gives "n=42" followed by the decoded suffix.
     */
    public static String appendAndBuild(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(ReflectHelper.decodeString(suffix));
        return builder.toString();
    }

    /**
     * Puts the decoded value under key as given, replacing any earlier entry for that key. It
     * returns the decoded nextKey, which a caller can use for its next put.
     */
    public static String putDecoded(String value, HashMap<String, String> map, String key, String nextKey) {
        map.put(key, ReflectHelper.decodeString(value));
        return ReflectHelper.decodeString(nextKey);
    }

    public static void register(String first, String second, String third) {
        ReflectHelper.decodeString(first);
        ReflectHelper.decodeString(second);
        ReflectHelper.decodeString(third);
    }
}
