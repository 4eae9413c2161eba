/*
 * Offers two static JSON helpers used by the collector and builder classes. a(ConcurrentHashMap)
 * makes a new HashMap in which top-level JSONObject, JSONArray and Map values are replaced by
 * fresh containers holding the same entries, so changes to the copy's containers do not reach the
 * source map. a(JSONObject) rewrites List values inside an object into single joined strings,
 * changing that object in place.
 */
package com.ironsource.environment.c;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public final class b {
    static {
        new b();
    }

    // Copies nested JSON objects, arrays and maps one level deep
    public static HashMap<String, Object> a(ConcurrentHashMap<String, Object> source) throws JSONException {
        // Only one level is copied: a JSONObject value that itself holds a JSONArray yields a new
        // object pointing at that same array.
        HashMap<String, Object> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : source.entrySet()) {
            Object copy = null;
            if (entry.getValue() instanceof JSONObject) {
                JSONObject original = (JSONObject) entry.getValue();
                JSONObject copiedObject = new JSONObject();
                Iterator<String> keys = original.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    copiedObject.put(key, original.opt(key));
                }
                copy = copiedObject;
            } else if (entry.getValue() instanceof JSONArray) {
                JSONArray original = (JSONArray) entry.getValue();
                JSONArray copiedArray = new JSONArray();
                for (int i = 0; i < original.length(); i++) {
                    copiedArray.put(original.opt(i));
                }
                copy = copiedArray;
            } else if (entry.getValue() instanceof Map) {
                Map map = (Map) entry.getValue();
                HashMap copiedMap = new HashMap();
                // The keys are cast to String one by one, so a map with non-String keys throws
                // ClassCastException here.
                for (String key : (Set<String>) map.keySet()) {
                    copiedMap.put(key, map.get(key));
                }
                copy = copiedMap;
            }
            // copy stays null for values that are not one of the three container types, and those
            // values are stored by reference.
            if (copy == null) {
                result.put(entry.getKey(), entry.getValue());
            } else {
                result.put(entry.getKey(), copy);
            }
        }
        return result;
    }

    /**
     * Returns the same object it was given, and a null input comes back as null.
     */
    public static JSONObject a(JSONObject object) throws JSONException {
        if (object != null) {
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String nextKey = keys.next();
                Object value = object.opt(nextKey);
                // Only java.util.List values are joined with the decoded separator, e.g. a list of
                // x and y becomes x, separator, y. A JSONArray is not a List, so it is left as it
                // is.
                if (value instanceof List<?>) {
                    object.put(nextKey, TextUtils.join(StringDecoder.decodeString("pQ=="), (List) value));
                }
            }
        }
        return object;
    }
}
