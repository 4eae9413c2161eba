/*
 * Static helpers that grow a caller's StringBuilder, write Android log lines, look up views by
 * resource name and fill request parameters. Literal parts passed as String labels, suffixes,
 * separators or resource types are decoded before use. Runtime values such as numbers, booleans,
 * chars and exception messages go in as given. The methods that return a String hand back the
 * builder's whole text, not just the part they added.
 */
package app.log;

import android.content.Context;
import android.util.Log;
import android.view.View;

import app.strings.ReflectHelper;

import com.mbridge.msdk.foundation.same.net.callback2.RequestParams;
import com.mbridge.msdk.foundation.same.net.callback2.e;

/** StringBuilder, log and hash helpers shared by the SDK and app code; every String label or suffix passes through the string decoder. */
public class TextBuilders {
    protected TextBuilders() {
    }

    public static StringBuilder newBuilder(String value) {
        return new StringBuilder().append(value);
    }

    /**
     * Unlike the one-argument overload, this returns nothing and writes into an existing builder:
     * first the raw value, then the decoded suffix.
     */
    public static void newBuilder(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(ReflectHelper.decodeString(suffix));
    }

    public static StringBuilder builderOf(String value) {
        return newBuilder(value);
    }

    public static StringBuilder of(String value) {
        return newBuilder(value);
    }

    public static StringBuilder from(String value) {
        return newBuilder(value);
    }

    public static StringBuilder wrap(String value) {
        return newBuilder(value);
    }

    public static StringBuilder intToBuilder(int value) {
        return new StringBuilder().append(value);
    }

    /**
     * The order is value, separator char, then decoded suffix. appendQuoted below makes the same
     * call, with the char used as a quote.
     */
    public static void appendChunk(StringBuilder builder, String value, char separator, String suffix) {
        builder.append(value);
        builder.append(separator);
        builder.append(ReflectHelper.decodeString(suffix));
    }

    public static void appendQuoted(StringBuilder builder, String value, char quote, String suffix) {
        appendChunk(builder, value, quote, suffix);
    }

    /**
     * The two overloads write in opposite orders. This one writes the number and then a decoded
     * suffix. The next one writes a decoded label, then the number, and returns the text.
     */
    public static void appendLong(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(ReflectHelper.decodeString(suffix));
    }

    public static String appendLong(String label, StringBuilder builder, long value) {
        builder.append(ReflectHelper.decodeString(label));
        builder.append(value);
        return builder.toString();
    }

    public static void appendFloat(StringBuilder builder, float value, String suffix) {
        builder.append(value);
        builder.append(ReflectHelper.decodeString(suffix));
    }

    public static void appendBoolean(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(ReflectHelper.decodeString(suffix));
    }

    /**
     * The char is appended as a character, not a number: builder "on=" with true and ';' gives
     * "on=true;".
     */
    public static String appendBooleanChar(StringBuilder builder, boolean value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendCharAndReturn(StringBuilder builder, String value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendWrapped(StringBuilder builder, String value, char end) {
        return appendCharAndReturn(builder, value, end);
    }

    /**
     * Writes label, value, suffix in that order. Only the label and suffix are decoded.
     */
    public static String appendStringPair(String label, StringBuilder builder, String value, String suffix) {
        builder.append(ReflectHelper.decodeString(label));
        builder.append(value);
        builder.append(ReflectHelper.decodeString(suffix));
        return builder.toString();
    }

    public static void appendPair(String label, StringBuilder builder, long first, String separator, long second) {
        builder.append(ReflectHelper.decodeString(label));
        builder.append(first);
        builder.append(ReflectHelper.decodeString(separator));
        builder.append(second);
    }

    public static String concat(String label, StringBuilder builder, String value) {
        builder.append(ReflectHelper.decodeString(label));
        builder.append(value);
        return builder.toString();
    }

    public static String appendDecoded(String label, StringBuilder builder) {
        builder.append(ReflectHelper.decodeString(label));
        return builder.toString();
    }

    public static String build(String label, StringBuilder builder) {
        return appendDecoded(label, builder);
    }

    /**
     * Adds seed to the string's hash (zero for null), then multiplies, with int wraparound. For
     * "a" (hash 97), seed 1 and multiplier 31 the result is (97 + 1) * 31 = 3038.
     */
    public static int hashCombine(String value, int seed, int multiplier) {
        return ((value == null ? 0 : value.hashCode()) + seed) * multiplier;
    }

    /**
     * The decoded type is passed to getIdentifier, which looks in the app's own package.
     * getIdentifier returns 0 when no such resource exists, and the search in parent then runs
     * with that id.
     */
    public static View findViewByIdName(String type, Context context, String name, View parent) {
        return parent.findViewById(context.getResources().getIdentifier(name, ReflectHelper.decodeString(type), context.getPackageName()));
    }

    /**
     * Logs at debug level; a throwable without a message adds the text null. The builder keeps
     * what was appended.
     */
    public static void logThrowable(String label, StringBuilder builder, Throwable throwable, String tag) {
        builder.append(ReflectHelper.decodeString(label));
        builder.append(throwable.getMessage());
        Log.d(tag, builder.toString());
    }

    public static void appendAndLog(String label, StringBuilder builder, Throwable throwable, String tag) {
        logThrowable(label, builder, throwable, tag);
    }

    /**
     * Which of the two overloads runs depends on the static type of the third argument.
     */
    public static void appendAndLog(String label, StringBuilder builder, String message, String tag) {
        builder.append(ReflectHelper.decodeString(label));
        builder.append(message);
        Log.d(tag, builder.toString());
    }

    /**
     * Error-level counterpart of logThrowable. logMessage below does the same for a plain message.
     */
    public static void logException(String label, StringBuilder builder, Throwable throwable, String tag) {
        builder.append(ReflectHelper.decodeString(label));
        builder.append(throwable.getMessage());
        Log.e(tag, builder.toString());
    }

    public static void logMessage(String label, StringBuilder builder, String message, String tag) {
        builder.append(ReflectHelper.decodeString(label));
        builder.append(message);
        Log.e(tag, builder.toString());
    }

    /**
     * Stores the decoded value under the raw name and returns the decoded label. The two overloads
     * that follow take their arguments in the same roles.
     */
    public static String sendParam(String value, RequestParams params, String name, String label) {
        params.putParam(name, ReflectHelper.decodeString(value));
        return ReflectHelper.decodeString(label);
    }

    public static String sendParam(String value, e params, String name, String label) {
        params.a(name, ReflectHelper.decodeString(value));
        return ReflectHelper.decodeString(label);
    }

    public static String sendParam(String value, com.mbridge.msdk.foundation.same.net.f.e params, String name, String label) {
        params.a(name, ReflectHelper.decodeString(value));
        return ReflectHelper.decodeString(label);
    }

    /**
     * Returns log.AnalyticsApi.getSdkConfig's result unchanged.
     */
    public static com.anythink.expressad.foundation.download.b getSdkConfig() {
        return log.AnalyticsApi.getSdkConfig();
    }
}
