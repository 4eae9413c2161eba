/*
 * Static wrappers over Android SharedPreferences, each opening the named file in MODE_PRIVATE on
 * every call. Each method returns early on a null context and swallows failures, so callers never
 * see an exception. Writes go through apply(), which returns before the value is persisted to
 * disk. The fallbacks differ by method: on a null context getLongPref returns 0L, getStringPref
 * and getAllPrefs return null, getIntPref returns the caller's default and getBoolPref returns
 * true.
 */
package com.anythink.core.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class SharedPrefs {

    /**
     * A null context gives 0L, not the supplied default. The Long default is unboxed for getLong,
     * so a null default throws inside the try and the method then returns null; a stored non-long
     * value also falls back to the default.
     */
    public static Long getLongPref(final Context context, final String prefsName, final String key, final Long value) {
        try {
            if(context == null) {
                return 0L;
            }
            final SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            return prefs.getLong(key, value);
        } catch(final Exception | Error error) {
        }
        return value;
    }

    /**
     * Returns null on a null context or on any failure, so callers must check for null before
     * iterating.
     */
    public static Map<String, ?> getAllPrefs(final Context context, final String prefsName) {
        try {
            if (context == null) {
                return null;
            }
            final SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            return prefs.getAll();
        } catch (final Exception | Error error) {
        }
        return null;
    }

    public static void removePref(final Context context, final String prefsName, final String key) {
        try {
            if(context == null) {
                return;
            }
            context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
                    .remove(key)
                    .apply();
        } catch (final Exception| Error e) {
        }
    }


    public static void putIntPref(final Context context, final String prefsName, final String key, final int value) {

        try {
            if(context == null) {
                return;
            }

            final SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, value);
            editor.apply();
        } catch (final Exception| Error e) {
        }
    }

    public static void putLongPref(final Context context, final String prefsName, final String key, final long value) {
        try {
            if(context == null) {
                return;
            }
            final SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(key, value);
            editor.apply();
        } catch (final Exception | Error e) {
        }
    }

    /**
     * A null value is stored as the text "null" because String.valueOf turns null into that
     * string.
     */
    public static void putStringPref(final Context context, final String prefsName, final String key, final String value) {
        try {
            if(context == null) {
                return;
            }
            final SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, String.valueOf(value));
            editor.apply();
        } catch (final Exception | Error e) {
        }
    }

    /**
     * Unlike getLongPref, this returns the supplied default both for a null context and for any
     * failure, such as a stored non-int value.
     */
    public static int getIntPref(final Context context, final String prefsName, final String key, final int value) {
        try {
            if(context == null) {
                return value;
            }

            final SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            return prefs.getInt(key, value);
        } catch(final Exception | Error error) {
        }
        return value;
    }

    /**
     * A null context returns null instead of the default, while a caught failure returns the
     * default.
     */
    public static String getStringPref(final Context context, final String prefsName, final String key, final String value) {
        try {
            if(context == null) {
                return null;
            }
            final SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            return prefs.getString(key, value);
        } catch(final Exception | Error error) {
        }
        return value;
    }

    /**
     * Removes every key in the named file; no other method in this class calls it.
     */
    private static void clearPrefs(final Context context, final String prefsName) {
        try {
            if(context == null) {
                return;
            }
            final SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            prefs.edit()
                    .clear()
                    .apply();
        } catch(final Exception| Error e) {
        }
    }

    /**
     * Writes false instead of removing the key, so a later getBoolPref reads false rather than its
     * default of true. Only Exception is caught here, not Error.
     */
    public static void resetBoolPref(final Context context, final String prefsName, final String key) {
        try {
            if(context == null) {
                return;
            }
            final SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, false);
            editor.apply();
        } catch(final Exception e) {
        }
    }

    /**
     * A missing key, a null context and any exception all give true. Only a value stored as false,
     * for example by resetBoolPref, yields false.
     */
    public static boolean getBoolPref(final Context context, final String prefsName, final String key) {
        try {
            if(context == null) {
                return true;
            }
            final SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            return prefs.getBoolean(key, true);
        } catch(final Exception error) {
            return true;
        }
    }
   
}
