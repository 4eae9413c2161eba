/*
 * Wraps one named SharedPreferences file for typed reads and writes. Every method first takes the
 * context from SdkInfo and, when it is null, returns early with a default, so nothing is read or
 * written before SdkInitializer.init sets it. The file is opened on first use and kept in prefs
 * for all later calls. Writes go through apply, so they reach memory at once and disk in the
 * background. Most methods catch their exceptions; getAllKeys and removeKey let them reach the
 * caller.
 */
package com.anythink.expressad.foundation.local.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.strings.ReflectHelper;

import com.anythink.expressad.foundation.setup.SdkInfo;

public class PreferenceStore {

    private static volatile PreferenceStore instance = null;

    /**
     * Opened in mode 0, Context.MODE_PRIVATE, by whichever method runs first; public, so callers
     * can use it directly once it is set.
     */
    public SharedPreferences prefs;

    public static final String EMPTY = "";

    private PreferenceStore() {
        this.prefs = null;
    }

    public static PreferenceStore getInstance() {
        if (instance == null) {
            synchronized (PreferenceStore.class) {
                if (instance == null) {
                    instance = new PreferenceStore();
                }
            }
        }
        return instance;
    }

    private void putInt(String k, int v) {
        try {
            final SdkInfo sdkInfo = SdkInfo.getInstance();
            final Context context = sdkInfo.getContext();
            if (context == null) {
                return;
            }

            if (this.prefs == null) {
                this.prefs = context.getSharedPreferences(ReflectHelper.decodeString(""), 0);
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(k, v);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void putLong(String k, long v) {
        try {
            final SdkInfo sdkInfo = SdkInfo.getInstance();
            final Context context = sdkInfo.getContext();
            if (context == null) {
                return;
            }

            if (this.prefs == null) {
                this.prefs = context.getSharedPreferences(ReflectHelper.decodeString(""), 0);
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(k, v);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the given default both when the key is missing and when there is no context or the
     * read throws.
     */
    private int getIntOrDefault(String k, int v) {
        int result = v;
        try {
            final SdkInfo sdkInfo = SdkInfo.getInstance();
            final Context context = sdkInfo.getContext();
            if (context == null) {
                return result;
            }

            if (this.prefs == null) {
                this.prefs = context.getSharedPreferences(ReflectHelper.decodeString(""), 0);
            }
            result = this.prefs.getInt(k, v);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private int getIntOrZero(String k) {
        int result = 0;
        try {
            final SdkInfo sdkInfo = SdkInfo.getInstance();
            final Context context = sdkInfo.getContext();
            if (context == null) {
                return result;
            }

            if (this.prefs == null) {
                this.prefs = context.getSharedPreferences(ReflectHelper.decodeString(""), 0);
            }
            result = this.prefs.getInt(k, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns a boxed Long; 0 stands for a missing key, no context and any caught exception alike.
     */
    private Long getLongValue(String k) {
        long result = 0;
        try {
            final SdkInfo sdkInfo = SdkInfo.getInstance();
            final Context context = sdkInfo.getContext();
            if (context == null) {
                return result;
            }

            if (this.prefs == null) {
                this.prefs = context.getSharedPreferences(ReflectHelper.decodeString(""), 0);
            }
            result = this.prefs.getLong(k, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns null rather than an empty list when there is no context; a file with no keys gives
     * an empty list.
     */
    private List<String> getAllKeys() {
        List<String> keys = new ArrayList<String>();
        final SdkInfo sdkInfo = SdkInfo.getInstance();

        final Context context = sdkInfo.getContext();
        if (context == null) {
            return null;
        }
        if (this.prefs == null) {
            this.prefs = context.getSharedPreferences(ReflectHelper.decodeString(""), 0);
        }
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            keys.add(entry.getKey());
        }
        return keys;
    }

    /**
     * A null value goes to SharedPreferences as is, which removes the key.
     */
    public final void putString(String k, String v) {
        try {
            final SdkInfo sdkInfo = SdkInfo.getInstance();
            final Context context = sdkInfo.getContext();
            if (context == null) {
                return;
            }

            if (this.prefs == null) {
                this.prefs = context.getSharedPreferences(ReflectHelper.decodeString(""), 0);
            }
            final SharedPreferences.Editor editor = this.prefs.edit();
            editor.putString(k, v);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null means no context or an exception before the read; an empty string means the key is
     * missing.
     */
    public final String getString(String k) {
        String result = null;

        try {
            final SdkInfo sdkInfo = SdkInfo.getInstance();
            final Context context = sdkInfo.getContext();
            if (context == null) {
                return result;
            }
            if (this.prefs == null) {
                this.prefs = context.getSharedPreferences(ReflectHelper.decodeString(""), 0);
            }
            result = this.prefs.getString(k, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * With no try block, an exception from opening or editing the file reaches the caller;
     * removing an absent key changes nothing.
     */
    public final void removeKey(String k) {
        final SdkInfo sdkInfo = SdkInfo.getInstance();
        final Context context = sdkInfo.getContext();
        if (context == null) {
            return;
        }

        if (this.prefs == null) {
            this.prefs = context.getSharedPreferences(ReflectHelper.decodeString(""), 0);
        }
        this.prefs.edit().remove(k).apply();
    }
}
