package com.ralnevan.insight.filestore;

import com.ralnevan.insight.AppHolder;

import java.util.Objects;

import static app.strings.ReflectHelper.decodeString;

/**
 * Debug log entry points.
 * All methods check AppHolder.getConfig().isDebugMode() first and only evaluate
 * their message parts in debug mode; nothing is written out.
 */
public final class DebugLogUtils {

    /**
     * Evaluates the string form of an object in debug mode.
     *
     * @param item The object, null values are handled safely
     */
    public static void debugValue(Object item) {
        if (AppHolder.getConfig().isDebugMode()) {
            decodeString("");
            String.valueOf(item);
        }
    }

    /**
     * Debug entry for a message string.
     *
     * @param message The message, can be null
     */
    public static void debugMessage(String message) {
        if (AppHolder.getConfig().isDebugMode()) {
            decodeString("");
        }
    }

    /**
     * Debug entry for a key-value pair.
     *
     * @param key Label for the value
     * @param value The value, null values are handled safely
     */
    public static void debugKeyValue(String key, Object value) {
        if (AppHolder.getConfig().isDebugMode()) {
            decodeString("");
            Objects.toString(value);
        }
    }

    /**
     * Debug entry for a key-value pair along with an exception.
     *
     * @param key Label for the value
     * @param value The value, null values are handled safely
     * @param e The exception
     */
    public static void debugKeyValueError(String key, Object value, Throwable e) {
        if (AppHolder.getConfig().isDebugMode()) {
            decodeString("");
            Objects.toString(value);
        }
    }

    /**
     * Debug entry for a message along with an exception.
     *
     * @param message The message, can be null
     * @param e The exception
     */
    public static void debugMessageError(String message, Throwable e) {
        if (AppHolder.getConfig().isDebugMode()) {
            decodeString("");
            decodeString("");
        }
    }

    /**
     * Debug entry for an exception.
     *
     * @param e The exception, can be null
     */
    public static void debugError(Throwable e) {
        if (AppHolder.getConfig().isDebugMode()) {
            decodeString("");
            decodeString("");
        }
    }

    /**
     * Evaluates the string form of an object in debug mode.
     *
     * @param item The object, null values are handled safely
     */
    public static void debugObject(Object item) {
        if (AppHolder.getConfig().isDebugMode()) {
            decodeString("");
            String.valueOf(item);
        }
    }

    /**
     * Debug entry for a throwable.
     *
     * @param throwable The throwable, can be null
     */
    public static void debugThrowable(Throwable throwable) {
        if (AppHolder.getConfig().isDebugMode()) {
            decodeString("");
            decodeString("");
        }
    }

}
