/*
 * Routes typed preference reads and writes to one of two back ends, chosen per call by
 * MultiProcessHelper.isMultiProcess(): in multi-process mode they go through MultiProcessSp's
 * provider methods, otherwise to local storage through MultiProcessSp's direct getters, PrefsStore
 * or putValue. Every public method first checks that AppContextHolder holds a context, returning
 * the default or doing nothing when it does not. Each file name is passed through normalizeKey
 * before use, so a null or empty name is replaced by one fixed decoded name.
 */
package com.bytedance.sdk.openadsdk.multipro.prefs;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.component.FilePreferences2;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.CommonUtils;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessHelper;

import strings.StringDecoder;

public class MultiProcessPrefs {

    public static int getInt(String filename, String key, int defValue) {
        if (isContextMissing()) return defValue;
        // In multi-process mode the read goes through the provider; otherwise the local file is
        // read directly with the given default.
        return MultiProcessHelper.isMultiProcess() ? MultiProcessSp.getIntFromProvider(normalizeKey(filename), key, defValue) : MultiProcessSp.getIntFromSp(AppContextHolder.getContext(), normalizeKey(filename), key, defValue);
    }

    public static long getLong(String filename, String key, long defValue) {
        if (isContextMissing()) return defValue;
        return MultiProcessHelper.isMultiProcess() ? MultiProcessSp.getLongFromProvider(normalizeKey(filename), key, defValue) : MultiProcessSp.getLongFromSp(AppContextHolder.getContext(), normalizeKey(filename), key, defValue);
    }

    /**
     * In single-process mode the clear goes through PrefsStore, which also empties its in-memory
     * copy of that file's values.
     */
    public static void clear(String filename) {
        if (isContextMissing()) return;
        if (MultiProcessHelper.isMultiProcess()) {
            MultiProcessSp.clear(normalizeKey(filename));
        } else {
            PrefsStore.clear(AppContextHolder.getContext(), normalizeKey(filename));
        }
    }

    public static void remove(String filename, String key) {
        if (isContextMissing()) return;
        // Failures from either back end are caught and dropped, so a failed removal leaves the key
        // in place and the caller gets no signal.
        try {
            if (MultiProcessHelper.isMultiProcess()) {
                MultiProcessSp.removeKey(normalizeKey(filename), key);
            } else {
                PrefsStore.remove(AppContextHolder.getContext(), normalizeKey(filename), key);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * The boolean is boxed here; in single-process mode putValue writes it without comparing
     * against or updating PrefsStore's in-memory cache.
     */
    public static void putBoolean(String filename, String key, Boolean value) {
        if (isContextMissing()) return;
        if (MultiProcessHelper.isMultiProcess()) {
            MultiProcessSp.putBoolean(normalizeKey(filename), key, value);
        } else {
            putValue(normalizeKey(filename), key, value);
        }
    }

    public static void putInt(String filename, String key, Integer value) {
        if (isContextMissing()) return;
        if (MultiProcessHelper.isMultiProcess()) {
            MultiProcessSp.putInteger(normalizeKey(filename), key, value);
        } else {
            putValue(normalizeKey(filename), key, value);
        }
    }

    public static void putLong(String filename, String key, Long value) {
        if (isContextMissing()) return;
        if (MultiProcessHelper.isMultiProcess()) {
            MultiProcessSp.putLong(normalizeKey(filename), key, value);
        } else {
            putValue(normalizeKey(filename), key, value);
        }
    }

    /**
     * resolveSpName maps the file name and key to the actual storage name, and
     * CommonUtils.useFilePreferences on that name picks FilePreferences2 or SharedPreferences.
     * Both branches write the value with the type-matched helper from PrefsStore and then apply;
     * for SharedPreferences, apply writes to disk asynchronously.
     */
    private static <T> void putValue(String filename, String key, T value) {
        String resolve = MultiProcessSp.resolveSpName(filename, key);
        if (CommonUtils.useFilePreferences(resolve)) {
            FilePreferences2 filePreferences = com.bytedance.sdk.component.FilePreferences2.getInstance(AppContextHolder.getContext(), normalizeKey(resolve));
            FilePreferences2.EditorImpl batch = filePreferences.edit();
            PrefsStore.putToBatch(batch, key, value);
            batch.apply();
        } else {
            SharedPreferences prefs = PrefsStore.getPrefs(AppContextHolder.getContext(), normalizeKey(resolve));
            // getPrefs returns null when opening the file throws, and the write is then dropped.
            if (prefs == null) return;
            SharedPreferences.Editor editor = prefs.edit();
            PrefsStore.putToEditor(editor, key, value);
            editor.apply();
        }
    }

    public static void putString(String filename, String key, String value) {
        if (isContextMissing()) return;
        if (MultiProcessHelper.isMultiProcess()) {
            MultiProcessSp.putString(normalizeKey(filename), key, value);
        } else {
            putValue(normalizeKey(filename), key, value);
        }
    }

    private static boolean isContextMissing() {
        return AppContextHolder.getContext() == null;
    }

    public static boolean getBoolean(String filename, String key, boolean defValue) {
        if (isContextMissing()) return defValue;
        return MultiProcessHelper.isMultiProcess() ? MultiProcessSp.getBooleanFromProvider(normalizeKey(filename), key, defValue) : MultiProcessSp.getBooleanFromSp(AppContextHolder.getContext(), normalizeKey(filename), key, defValue);
    }

    /**
     * Null and empty names both map to the same fixed decoded name, so calls without a file name
     * share one file.
     */
    private static String normalizeKey(String filename) {
        return TextUtils.isEmpty(filename) ? StringDecoder.decode("") : filename;
    }

    /**
     * Delegates straight to getString with the same arguments, so the two methods behave
     * identically.
     */
    public static String getStringWithFallback(String filename, String key, String defValue) {
        return getString(filename, key, defValue);
    }

    public static String getString(String filename, String key, String defValue) {
        if (isContextMissing()) return defValue;
        // The multi-process path uses MultiProcessSp.getStringWithFallback, while the
        // single-process path reads the local file directly.
        return MultiProcessHelper.isMultiProcess() ? MultiProcessSp.getStringWithFallback(normalizeKey(filename), key, defValue) : MultiProcessSp.getStringFromSp(AppContextHolder.getContext(), normalizeKey(filename), key, defValue);
    }
}
