/*
 * Helpers for reading and reshaping org.json data without exceptions on missing keys.
 * getObjectByPath walks every path element except the last and returns the object that should hold
 * the final key; the int, array and string getters then read that key with opt* calls, log the key
 * and value through DebugLogUtils and return it. The remaining helpers check emptiness, trim
 * arrays, copy keys between objects and flatten an object into a map. Every path getter needs at
 * least one path element.
 */
package com.ralnevan.insight.filestore;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class JsonUtils {
    public JsonUtils() {
    }

    /**
     * value is the fallback for a broken path or a missing or non-convertible key; an empty path
     * makes path[path.length - 1] throw ArrayIndexOutOfBoundsException.
     */
    public static int getIntByPath(@Nullable JSONObject json, int value, String... path) {
        json = getObjectByPath(json, path);
        if (json == null) {
            return value;
        } else {
            // Example: json {"a":{"b":7}} with path "a","b" reaches {"b":7} and returns 7; with
            // path "a","c" it returns the fallback.
            value = json.optInt(path[path.length - 1], value);
            DebugLogUtils.debugKeyValue(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + path[path.length - 1] + ReflectHelper.decodeString("") + value);
            return value;
        }
    }

    // Keeps the first headCount and the last tailCount elements.
    public static JSONArray trimJsonArray(int headCount, int tailCount, JSONArray array) {
        // When the array already fits, the same instance is returned, not a copy. Example: length
        // 10, headCount 2, tailCount 3 yields elements 0, 1, 7, 8, 9.
        if (array.length() <= tailCount + headCount) {
            return array;
        } else {
            JSONArray result = new JSONArray();

            int index;
            for(index = 0; index < headCount; ++index) {
                result.put(array.opt(index));
            }

            // index continues from headCount, and end - index counts down from tailCount to 1, so
            // the source positions run from length - tailCount up to length - 1: with end 5, index
            // 2, 3, 4 reads 7, 8, 9.
            for(int end = headCount + tailCount; index < end; ++index) {
                result.put(array.opt(array.length() - (end - index)));
            }

            return result;
        }
    }

    @Nullable
    public static JSONArray getJsonArrayByPath(@Nullable JSONObject json, String... path) {
        json = getObjectByPath(json, path);
        if (json == null) {
            return null;
        } else {
            // optJSONArray gives null when the key is missing or does not hold an array.
            JSONArray array = json.optJSONArray(path[path.length - 1]);
            DebugLogUtils.debugKeyValue(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + path[path.length - 1] + ReflectHelper.decodeString("") + array);
            return array;
        }
    }

    @Nullable
    public static JSONArray toJsonArray(@Nullable String[] values) {
        // A null input yields null, while an empty input yields an empty JSONArray.
        if (values == null) {
            return null;
        } else {
            JSONArray result = new JSONArray();
            String[] items = values;
            int count = values.length;

            for(int i = 0; i < count; ++i) {
                String value = items[i];
                result.put(value);
            }

            return result;
        }
    }

    /**
     * Keys already present in target are kept; source only fills gaps. A Throwable midway is
     * swallowed, leaving target partly merged.
     */
    public static void mergeJson(JSONObject target, JSONObject source) {
        Iterator<String> keys = source.keys();

        try {
            while(keys.hasNext()) {
                String key = keys.next();
                if (!target.has(key)) {
                    target.put(key, source.opt(key));
                }
            }
        } catch (Throwable ignored) {
        }

    }

    public static boolean isEmptyArray(JSONArray array) {
        return array == null || array.length() == 0;
    }

    public static boolean isEmptyJson(JSONObject json) {
        return json == null || json.length() == 0;
    }

    /**
     * True also when the key is missing or holds a non-array value, since optJSONArray then
     * returns null.
     */
    public static boolean isEmptyField(JSONObject json, String key) {
        return isEmptyJson(json) || isEmptyArray(json.optJSONArray(key));
    }

    @Nullable
    public static String getStringByPath(@Nullable JSONObject json, String... path) {
        json = getObjectByPath(json, path);
        if (json == null) {
            return null;
        } else {
            // optString returns an empty string for a missing key, so null comes back only when
            // the path itself breaks.
            String value = json.optString(path[path.length - 1]);
            DebugLogUtils.debugKeyValue(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + path[path.length - 1] + ReflectHelper.decodeString("") + value);
            return value;
        }
    }

    /**
     * The copy is shallow: nested JSONObject and JSONArray values are stored as they are, and a
     * null input gives an empty map.
     */
    public static HashMap<String, Object> toMap(JSONObject json) {
        HashMap<String, Object> map = new HashMap<>();
        if (json == null) {
            return map;
        } else {
            Iterator<String> keys = json.keys();

            while(keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.opt(key));
            }

            return map;
        }
    }

    // Walks all but the last path element and returns the object that holds the last key.
    @Nullable
    public static JSONObject getObjectByPath(@Nullable JSONObject json, String... path) {
        // A fresh RuntimeException is logged only to capture the caller's stack trace.
        if (json == null) {
            DebugLogUtils.debugKeyValueError(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), new RuntimeException());
            return null;
        } else {
            // With a single-element path the loop does not run and json itself is returned; path
            // "a","b","c" returns json.a.b.
            for(int i = 0; i < path.length - 1; ++i) {
                json = json.optJSONObject(path[i]);
                if (json == null) {
                    // Logs the first segment that is missing or not an object.
                    DebugLogUtils.debugKeyValue(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + path[i]);
                    return null;
                }
            }

            return json;
        }
    }
}
