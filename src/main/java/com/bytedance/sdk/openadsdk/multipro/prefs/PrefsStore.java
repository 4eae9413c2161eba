/*
 * Local preference storage that opens either private-mode SharedPreferences or FilePreferences2,
 * depending on the name returned by MultiProcessSp.resolveSpName, and keeps an in-memory cache of
 * values keyed first by normalized file name, then by key. The cache sits behind a SoftReference,
 * so the garbage collector may drop it and each helper either rebuilds it or skips it when it is
 * gone. getString checks the cache first and on a miss reads through getTyped, then caches the
 * result. putValue compares against the cache to skip unchanged writes, and clear and remove
 * update the cache after queuing their edits. The put helpers choose the typed setter from the
 * value's runtime class.
 */
package com.bytedance.sdk.openadsdk.multipro.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.component.FilePreferences2;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.CommonUtils;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import strings.StringDecoder;

class PrefsStore {
    // In-memory values per preferences file; may be dropped under memory pressure.
    private static SoftReference<ConcurrentHashMap<String, Map<String, Object>>> cache;

    @Nullable
    public static SharedPreferences getPrefs(Context context, String filename) {
        if (context == null) return null;
        try {
            // MODE_PRIVATE limits the file to this app. Any exception from opening the file is
            // logged and turned into null, which the callers in this class check before use.
            return context.getSharedPreferences(normalizeKey(filename), Context.MODE_PRIVATE);
        } catch (Throwable t) {
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""), t.getMessage());
            return null;
        }
    }

    private static Object getCached(String filename, String key) {
        // The field is copied to a local so the reference is read once. Null is returned when the
        // cache was never built, was collected, or has no entry for the file or key, so a stored
        // null looks the same as a miss.
        SoftReference<ConcurrentHashMap<String, Map<String, Object>>> ref = cache;
        if (ref != null) {
            ConcurrentHashMap<String, Map<String, Object>> cm = ref.get();
            if (cm != null) {
                Map<String, Object> values = cm.get(normalizeKey(filename));
                if (values != null) {
                    return values.get(key);
                }
            }
        }
        return null;
    }

    /**
     * defValue is passed to getTyped as a type name, not used as a fallback value. getTyped
     * returns null for an absent key, and String.valueOf then returns the text "null".
     */
    public static String getString(Context context, String filename, String key, String defValue) {
        Object cache = getCached(filename, key);
        if (cache != null) return String.valueOf(cache);
        cache = getTyped(context, filename, key, defValue);
        putCached(filename, key, cache);
        return String.valueOf(cache);
    }
    private static String normalizeKey(String filename) {
        return TextUtils
                .isEmpty(filename) ? StringDecoder.decode("") : filename;
    }

    /**
     * The method is synchronized on the class, so the cache check and the write cannot interleave
     * with another call to this method. A write is skipped when the cached value equals the new
     * one: putting 5 twice writes once, but if the cache is collected between the two calls, the
     * second put writes again. value must be non-null because equals is called on it.
     */
    public static synchronized <T> void putValue(Context context, String filename, String key, T value) {
        String resolve = MultiProcessSp.resolveSpName(filename, key);
        if (com.bytedance.sdk.openadsdk.core.CommonUtils.useFilePreferences(resolve)) {
            FilePreferences2 filePreferences = com.bytedance.sdk.component.FilePreferences2.getInstance(context, resolve);
            Object cachedValue = getCached(resolve, key);
            if (!value.equals(cachedValue)) {
                FilePreferences2.EditorImpl batch = filePreferences.edit();
                putToBatch(batch, key, value);
                batch.apply();
                putCached(resolve, key, value);
            }
        } else {
            SharedPreferences sp = getPrefs(context, resolve);
            if (sp == null) return;
            Object cachedValue = getCached(resolve, key);
            if (!value.equals(cachedValue)) {
                SharedPreferences.Editor editor = sp.edit();
                putToEditor(editor, key, value);
                editor.apply();
                putCached(resolve, key, value);
            }
        }
    }

    /**
     * The method picks the setter from the runtime type; values of any other type, such as Double,
     * are not written. The checks are separate ifs, but a value matches at most one of these
     * types.
     */
    public static <T> void putToEditor(SharedPreferences.Editor editor, String key, T value) {
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        }
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }
        if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        }
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }
        if (value instanceof String) {
            editor.putString(key, (String) value);
        }
    }

    /**
     * Uses the same type dispatch as putToEditor but stages the value on a FilePreferences2
     * editor; nothing is persisted until the caller applies the batch.
     */
    public static <T> void putToBatch(FilePreferences2.EditorImpl editor, String key, T value) {
        if (value instanceof Integer) {
            editor.stageInt(key, (Integer) value);
        }
        if (value instanceof Long) {
            editor.stageLong(key, (Long) value);
        }
        if (value instanceof Float) {
            editor.stageFloat(key, (Float) value);
        }
        if (value instanceof Boolean) {
            editor.stageBoolean(key, (Boolean) value);
        }
        if (value instanceof String) {
            editor.stageString(key, (String) value);
        }
    }
    /**
     * Creates a fresh map when the cache was never made or its referent was collected, and creates
     * a per-file HashMap the first time a file is cached. Null values are stored too, but
     * getCached treats them as misses.
     */
    private static void putCached(String filename, String key, Object value) {
        if (cache == null || cache.get() == null) {
            ConcurrentHashMap<String, Map<String, Object>> cm = new ConcurrentHashMap<>();
            cache = new SoftReference<>(cm);
        }
        filename = normalizeKey(filename);
        ConcurrentHashMap<String, Map<String, Object>> cm = cache.get();
        if (cm.get(filename) == null) {
            cm.put(filename, new HashMap<String, Object>());
        }
        cm.get(filename).put(key, value);
    }

    /**
     * Uses the same resolved name and back-end choice as the writes, so it checks the file the
     * value would have been written to. A SharedPreferences file that cannot be opened counts as
     * not containing the key.
     */
    public static boolean contains(Context context, String filename, String key) {
        String resolve = MultiProcessSp.resolveSpName(filename, key);
        if (CommonUtils.useFilePreferences(resolve)) {
            FilePreferences2 filePreferences = FilePreferences2.getInstance(context, resolve);
            return filePreferences.contains(key);
        } else {
            SharedPreferences sp = getPrefs(context, resolve);
            return sp != null && sp.contains(key);
        }
    }

    /**
     * Reads SharedPreferences under the name exactly as given, without resolveSpName or the
     * FilePreferences2 branch. Returns null when the file cannot be opened.
     */
    public static Map<String, ?> getAll(Context context, String filename) {
        SharedPreferences sp = getPrefs(context, filename);
        if (sp == null) return null;
        return sp.getAll();
    }

    // Reads the stored value with the getter matching the given type name.
    private static Object getTyped(Context context, String filename, String key, String type) {
        filename = normalizeKey(filename);
        // An absent key yields null rather than a typed default such as 0 or false, so the caller
        // can tell a missing key from a stored zero.
        if (!contains(context, filename, key)) {
            return null;
        }
        // Type names are matched case-insensitively against decoded constants in order. A name
        // that matches none falls through to null.
        if (type.equalsIgnoreCase(StringDecoder.decode(""))) {
            return MultiProcessSp.getStringFromSp(context, filename, key, null);
        } else if (type.equalsIgnoreCase(StringDecoder.decode(""))) {
            return MultiProcessSp.getBooleanFromSp(context, filename, key, false);
        } else if (type.equalsIgnoreCase(StringDecoder.decode(""))) {
            return MultiProcessSp.getIntFromSp(context, filename, key, 0);
        } else if (type.equalsIgnoreCase(StringDecoder.decode(""))) {
            return MultiProcessSp.getLongFromSp(context, filename, key, 0L);
        } else if (type.equalsIgnoreCase(StringDecoder.decode(""))) {
            return MultiProcessSp.getFloatFromSp(context, filename, key, 0f);
        } else if (type.equalsIgnoreCase(StringDecoder.decode(""))) {
            return MultiProcessSp.getStringFromSp(context, filename, key, null);
        }
        return null;
    }

    public static void clear(Context context, String filename) {
        // The name is used directly as the storage name, without resolveSpName. In both branches
        // the cached map for the file is emptied after the clear is queued.
        if (com.bytedance.sdk.openadsdk.core.CommonUtils.useFilePreferences(filename)) {
            FilePreferences2.getInstance(context, filename).edit().markClear().apply();
            clearCached(filename);
        } else {
            SharedPreferences sp = getPrefs(context, filename);
            if (sp == null) return;
            SharedPreferences.Editor editor = sp.edit();
            editor.clear();
            editor.apply();
            clearCached(filename);
        }
    }

    public static void remove(Context context, String filename, String key) {
        try {
            String resolve = MultiProcessSp.resolveSpName(filename, key);
            if (CommonUtils.useFilePreferences(resolve)) {
                // This branch only queues the removal and does not touch the in-memory cache.
                FilePreferences2.getInstance(context, resolve).edit().stageRemove(key).apply();
            } else {
                SharedPreferences sp = getPrefs(context, resolve);
                if (sp == null) return;
                SharedPreferences.Editor editor = sp.edit();
                editor.remove(key);
                editor.apply();

                // The key is also dropped from the cached map for the normalized resolved name. A
                // missing or empty map needs no change, so the method returns early.
                if (cache != null && cache.get() != null) {
                    filename = normalizeKey(resolve);
                    Map<String, Object> map = cache.get().get(filename);
                    if (map == null || map.size() == 0) {
                        return;
                    }
                    map.remove(key);
                }
            }
        } catch (Throwable ignored) {
        }
    }
    /**
     * Empties the file's cached values but keeps its entry in the cache map. Does nothing when the
     * cache was never built or has been collected.
     */
    private static void clearCached(String filename) {
        if (cache != null && cache.get() != null) {
            Map<String, Object> focus = cache.get().get(normalizeKey(filename));
            if (focus != null) focus.clear();
        }
    }
}
