/*
 * Static helpers that write into maps or builders owned by the caller.
 */
package text;

import java.util.HashMap;

import app.strings.ReflectHelper;

/** Map-key, StringBuilder and log-line helpers; every String label passes through the string decoder. */
public final class LogReporter {
    private LogReporter() {
    }

    /**
     * Puts value under key as a boxed Integer, replacing any earlier entry, and returns the next
     * key decoded so the caller can chain the following put.
     */
    public static String prepareParamKey(int value, HashMap<String, Object> map, String key, String nextKey) {
        map.put(key, value);
        return ReflectHelper.decodeString(nextKey);
    }

    public static int appendAndSum(String label, StringBuilder builder, int first, int second) {
        builder.append(ReflectHelper.decodeString(label));
        return first + second;
    }

    /**
     * Both strings go in undecoded, and the whole builder is returned.
     */
    public static String appendPairAndGet(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static void report(String tag, String message, String detail) {
        ReflectHelper.decodeString(tag);
        ReflectHelper.decodeString(message);
        ReflectHelper.decodeString(detail);
    }
}
