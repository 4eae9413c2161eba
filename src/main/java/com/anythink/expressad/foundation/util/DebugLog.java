/*
 * Holds public static switches for each log level plus toast, trace and file output, and
 * level-gated helpers that check a switch and the message before building a tag with a fixed
 * prefix. Every switch is forced off during class initialization when
 * ExpressConstants.enableFeature is false; after that the public fields can still be flipped at
 * run time.
 */
package com.anythink.expressad.foundation.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.anythink.expressad.ExpressConstants;

import strings.StringDecoder;

// Log calls only compute the prefixed tag; nothing is written out.
public final class DebugLog {
    private static final String logPrefix = StringDecoder.decodeString("");

    public static boolean infoEnabled = true;
    public static boolean warnEnabled = true;
    public static boolean errorEnabled = true;
    public static boolean debugEnabled = true;
    public static boolean verboseEnabled = true;
    public static boolean toastEnabled = false;
    public static boolean traceEnabled = true;
    public static boolean fileLogEnabled = false;

    static {
        if (!ExpressConstants.enableFeature) {
            infoEnabled = false;
            warnEnabled = false;
            errorEnabled = false;
            debugEnabled = false;
            verboseEnabled = false;
            toastEnabled = false;
            traceEnabled = false;
            fileLogEnabled = false;
        }
    }

    private DebugLog() {
    }

    private static String withPrefix(String message) {
        // Null or empty input comes back unchanged rather than as the bare prefix.
        return !TextUtils.isEmpty(message) ? logPrefix + message : message;
    }

    private static void showToast(Context context, String message) {
        // toastEnabled defaults to false, so no toast shows unless a caller turns it on; Toast
        // needs a thread with a Looper, normally the main thread.
        if (toastEnabled) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    private static void logInfo(String tag, String message) {
        // Null or empty messages are skipped before the tag is prefixed.
        if (infoEnabled && !TextUtils.isEmpty(message)) {
            withPrefix(tag);
        }
    }

    private static void logInfoThrowable(String tag, String message, Throwable throwable) {
        if (infoEnabled && !TextUtils.isEmpty(message)) {
            withPrefix(tag);
        }
    }

    private static void logThrowable(String tag, Throwable throwable) {
        // Gated on debugEnabled rather than a level of its own, and tests the throwable instead of
        // a message.
        if (debugEnabled && throwable != null) {
            withPrefix(tag);
        }
    }

    private static void logWarn(String tag, String message) {
        if (warnEnabled && !TextUtils.isEmpty(message)) {
            withPrefix(tag);
        }
    }

    private static void logWarnThrowable(String tag, String message, Throwable throwable) {
        if (warnEnabled && !TextUtils.isEmpty(message)) {
            withPrefix(tag);
        }
    }

    private static void logError(String tag, String message) {
        if (errorEnabled && !TextUtils.isEmpty(message)) {
            withPrefix(tag);
        }
    }

    private static void logErrorThrowable(String tag, String message, Throwable throwable) {
        if (errorEnabled && !TextUtils.isEmpty(message)) {
            withPrefix(tag);
        }
    }

    private static void logDebug(String tag, String message) {
        if (debugEnabled && !TextUtils.isEmpty(message)) {
            withPrefix(tag);
        }
    }

    private static void logDebugThrowable(String tag, String message, Throwable throwable) {
        if (debugEnabled && !TextUtils.isEmpty(message)) {
            withPrefix(tag);
        }
    }

    private static void logVerbose(String tag, String message) {
        // Verbose accepts an empty message because it only rejects null, unlike the other levels,
        // which use TextUtils.isEmpty.
        if (verboseEnabled && message != null) {
            withPrefix(tag);
        }
    }

    private static void logVerboseThrowable(String tag, String message, Throwable throwable) {
        if (verboseEnabled && message != null) {
            withPrefix(tag);
        }
    }
}
