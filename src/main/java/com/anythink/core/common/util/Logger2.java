/*
 * Holds static switches and level-grouped logging overloads. The overloads that take a format and
 * arguments check a switch first: formatEnabled for verbose, debug and info, errorEnabled for
 * error. They then build the text inside a try, so a bad format is printed rather than thrown.
 * logChunked cuts long messages into pieces sized from the tag length.
 */
package com.anythink.core.common.util;

import app.strings.ReflectHelper;

/**
 * SDK 日志工具
 */
public final class Logger2 {

    /**
     * Public, so other code can set it directly.
     */
    public static boolean debug;

    public static boolean verbose;

    private static boolean errorEnabled;

    private static boolean warnEnabled;

    private static boolean infoEnabled;

    private static boolean formatEnabled;

    private static boolean splitEnabled;

    private static boolean traceEnabled;

    private Logger2() {
    }

    private static void logVerbose(String tag, String message) {
    }

    private static void logVerbose(String tag, String message, Throwable throwable) {
    }

    /**
     * String.format throws IllegalFormatException for a bad specifier or a missing argument.
     * Catching Exception keeps a logging call from breaking its caller.
     */
    private static void logVerbose(String tag, String format, Object... args) {
        if (!formatEnabled) return;
        try {
            String.format(format, args);
            ReflectHelper.decode("");
            Thread.currentThread().getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void logVerbose(String tag, Throwable throwable) {
    }

    private static void logDebug(String tag, String message) {
    }

    private static void logDebug(String tag, String message, Throwable throwable) {
    }

    private static void logDebug(String tag, String format, Object... args) {
        if (!formatEnabled) return;
        try {
            String.format(format, args);
            ReflectHelper.decode("");
            Thread.currentThread().getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void logInfo(String tag, String message) {
    }

    private static void logInfo(String tag, String message, Throwable throwable) {
    }

    private static void logInfo(String tag, String format, Object... args) {
        if (!formatEnabled) return;
        try {
            String.format(format, args);
            ReflectHelper.decode("");
            Thread.currentThread().getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void logError(String tag, String message) {
    }

    private static void logError(String tag, String message, Throwable throwable) {
    }

    private static void logError(String tag, String format, Object... args) {
        if (!errorEnabled) return;
        try {
            String.format(format, args);
            ReflectHelper.decode("");
            Thread.currentThread().getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void logWarn(String tag, String message) {
    }

    private static void logWarn(String tag, String message, Throwable throwable) {
    }

    /**
     * Pieces are 2001 minus the tag length. For example, a 1-character tag gives 2000, so a
     * 4500-character message yields two pieces of 2000 and ends with 500 left in rest. A message
     * within the limit is not cut, and nothing happens unless splitEnabled is set.
     */
    private static void logChunked(String tag, String message) {
        if (splitEnabled) {
            int maxLogSize = 2001 - tag.length();
            String rest = message;
            while (true) {
                if (rest.length() <= maxLogSize) {
                    break;
                }
                int index = maxLogSize;
                String prefix = rest.substring(0, index);
                rest = rest.substring(index);

            }

        }
    }

}
