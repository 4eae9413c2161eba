/*
 * Stores, reads and removes typed values in two private SharedPreferences files, a main one and a
 * cache one. Writers and readers pick the typed editor or getter by comparing the value's simple
 * class name with five decoded type names, so only those five types are handled. Other values are
 * ignored on write and returned as the default on read. Writes go through apply, except clearing
 * the cache file, which commits.
 */
package com.anythink.expressad.foundation.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.strings.StringDecoder;
import com.anythink.expressad.foundation.setup.SdkInfo;

public final class PrefsUtils {
    /**
     * Name of the main preferences file, used by putPref, getPref and the two non-cache remove
     * methods.
     */
    private static final String prefsName = StringDecoder.decodeString("");

    public static final String defaultPrefsName = StringDecoder.decodeString("");

    /**
     * Name of the second file, touched only by the cache variants.
     */
    public static final String cachePrefsName = StringDecoder.decodeString("");

    /**
     * The value must be non-null because its class is read before anything else; a null context
     * makes this a no-op. Mode 0 is MODE_PRIVATE, and apply writes to disk asynchronously.
     */
    public static void putPref(Context context, String key, Object value) {
        String simpleName = value.getClass().getSimpleName();

        if (context == null) {
            return;
        }
        Context appContext = context.getApplicationContext();

        SharedPreferences.Editor editor = appContext.getSharedPreferences(prefsName, 0).edit();

        if (StringDecoder.decodeString("").equals(simpleName)) {
            editor.putString(key, (String) value);
        } else if (StringDecoder.decodeString("").equals(simpleName)) {
            editor.putInt(key, (Integer) value);
        } else if (StringDecoder.decodeString("").equals(simpleName)) {
            editor.putBoolean(key, (Boolean) value);
        } else if (StringDecoder.decodeString("").equals(simpleName)) {
            editor.putFloat(key, (Float) value);
        } else if (StringDecoder.decodeString("").equals(simpleName)) {
            editor.putLong(key, (Long) value);
        }

        // Called even when no type matched, in which case it applies an empty edit.
        editor.apply();
    }

    /**
     * Unlike putPref, there is no context check, so both context and value must be non-null.
     */
    private static void putCachePref(Context context, String key, Object value) {
        String simpleName = value.getClass().getSimpleName();

        Context appContext = context.getApplicationContext();

        SharedPreferences.Editor editor = appContext.getSharedPreferences(cachePrefsName, 0).edit();

        if (StringDecoder.decodeString("").equals(simpleName)) {
            editor.putString(key, (String) value);
        } else if (StringDecoder.decodeString("").equals(simpleName)) {
            editor.putInt(key, (Integer) value);
        } else if (StringDecoder.decodeString("").equals(simpleName)) {
            editor.putBoolean(key, (Boolean) value);
        } else if (StringDecoder.decodeString("").equals(simpleName)) {
            editor.putFloat(key, (Float) value);
        } else if (StringDecoder.decodeString("").equals(simpleName)) {
            editor.putLong(key, (Long) value);
        }

        editor.apply();
    }

    /**
     * The default's runtime type selects the getter, so it must match the stored type. For
     * example, reading a stored string with an Integer default makes SharedPreferences throw
     * ClassCastException. A null context returns the default untouched.
     */
    public static Object getPref(Context context, String key, Object defaultValue) {
        String simpleName;
        if (context == null) {
            return defaultValue;
        }
        if (defaultValue != null) {
            simpleName = defaultValue.getClass().getSimpleName();
        } else {
            simpleName = "";
        }

        // Uses the given context as is, while the write methods switch to the application context;
        // both reach the same file by name.
        Context appContext = context;

        SharedPreferences prefs = appContext.getSharedPreferences(prefsName, 0);

        if (StringDecoder.decodeString("").equals(simpleName)) {
            return prefs.getString(key, (String) defaultValue);
        } else if (StringDecoder.decodeString("").equals(simpleName)) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (StringDecoder.decodeString("").equals(simpleName)) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (StringDecoder.decodeString("").equals(simpleName)) {
            return prefs.getFloat(key, (Float) defaultValue);
        } else if (StringDecoder.decodeString("").equals(simpleName)) {
            return prefs.getLong(key, (Long) defaultValue);
        }
        return defaultValue;
    }

    /**
     * Uses the same dispatch as getPref on the cache file, but does not check for a null context.
     */
    private static Object getCachePref(Context context, String key, Object defaultValue) {
        String simpleName;
        if (defaultValue != null) {
            simpleName = defaultValue.getClass().getSimpleName();
        } else {
            simpleName = "";
        }

        Context appContext = context;

        SharedPreferences prefs = appContext.getSharedPreferences(cachePrefsName, 0);

        if (StringDecoder.decodeString("").equals(simpleName)) {
            return prefs.getString(key, (String) defaultValue);
        } else if (StringDecoder.decodeString("").equals(simpleName)) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (StringDecoder.decodeString("").equals(simpleName)) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (StringDecoder.decodeString("").equals(simpleName)) {
            return prefs.getFloat(key, (Float) defaultValue);
        } else if (StringDecoder.decodeString("").equals(simpleName)) {
            return prefs.getLong(key, (Long) defaultValue);
        }
        return defaultValue;
    }

    private static void removePref(Context context, String key) {
        Context appContext = context.getApplicationContext();

        SharedPreferences.Editor editor = appContext.getSharedPreferences(prefsName, 0).edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Removes all keys in one edit, so they are written together by a single apply; passing no
     * keys leaves the file unchanged.
     */
    private static void removePrefs(Context context, String... keys) {
        Context appContext = context.getApplicationContext();
        SharedPreferences.Editor editor = appContext.getSharedPreferences(prefsName, 0).edit();

        for (String key : keys) {
            editor.remove(key);
        }

        editor.apply();
    }

    /**
     * Takes its context from the SdkInfo singleton, which must already hold one.
     */
    private static void removeCachePref(String key) {
        Context appContext = SdkInfo.getInstance().getContext().getApplicationContext();

        SharedPreferences.Editor editor = appContext
                .getSharedPreferences(cachePrefsName, 0)
                .edit();

        editor.remove(key);
        editor.apply();
    }

    /**
     * Uses commit, which writes synchronously on the calling thread; its success flag is ignored.
     */
    private static void clearCachePrefs() {
        Context appContext = SdkInfo.getInstance().getContext().getApplicationContext();
        SharedPreferences.Editor editor = appContext.getSharedPreferences(cachePrefsName, 0).edit();
        editor.clear();
        editor.commit();
    }
}
