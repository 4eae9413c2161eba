/*
 * Flattens one JSONObject into a single-level map so that values can be looked up by composite
 * string keys. A caller builds it with the root object, calls flatten() to fill the map, and then
 * reads through get() and contains(); before flatten() runs, both see an empty map. flatten()
 * walks the root's top-level keys and handles each in one of four ways: two specially named keys
 * get custom expansion, other nested objects gain one level of prefixed keys, and everything else
 * is stored as-is. flattenNested adds one further level of expansion inside the string-encoded
 * branch.
 */
package com.bytedance.sdk.component.adexpress.dynamic.data;

import app.log.TextBuilders;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

/**
 * 将JSON展开为扁平的键值map，嵌套的键用分隔符拼接
 */
public class JsonFlattener{

    /**
     * Source object. flatten() dereferences it, so it must be non-null before that call.
     */
    private JSONObject root;
    /**
     * Result map written by flatten() and flattenNested(). A later put with the same composite key
     * overwrites the earlier one, and nothing ever clears the map.
     */
    private HashMap<String, Object> flat = new HashMap<>();

    public JsonFlattener(JSONObject root) {
        this.root = root;
    }

    /**
     * Expands one nested object found under key inside the string-decoded branch, and every
     * resulting key starts with subFixKey and then key. A child that is an array under one decoded
     * name is expanded per element, adding the index and the element's own field names. Any other
     * child is stored under the prefix, key and child name.
     */
    private void flattenNested(String subFixKey, String key, Object object) {
        // The cast is unchecked here; the only caller passes values already tested with instanceof
        // JSONObject.
        JSONObject nested = (JSONObject) object;
        for(Iterator<String> it = nested.keys(); it.hasNext();) {
            final String keyNested = it.next();
            Object objNested = nested.opt(keyNested);
            if (objNested instanceof JSONArray && TextUtils.equals(keyNested, ReflectHelper.decodeString(""))) {
                for (int i =0; i < ((JSONArray)objNested).length(); i++) {
                    JSONObject itemObject = ((JSONArray)objNested).optJSONObject(i);
                    // optJSONObject gives null for elements that are not objects, so those
                    // elements are skipped while i still advances; indices inside keys can
                    // therefore have gaps.
                    if (itemObject == null)
                        continue;
                    for(Iterator<String> sit = itemObject.keys(); sit.hasNext();) {
                        final String sKey = sit.next();
                        Object sObj = itemObject.opt(sKey);
                        StringBuilder sb = TextBuilders.newBuilder(subFixKey);
                        String fullKey = sb.append(ReflectHelper.decodeString("")).append(key).append(ReflectHelper.decodeString("")).append(keyNested).append(ReflectHelper.decodeString("")).append(i).append(ReflectHelper.decodeString("")).append(sKey).toString();
                        flat.put(fullKey, sObj);
                    }

                }
            } else {
                StringBuilder sb = TextBuilders.newBuilder(subFixKey);
                flat.put(sb.append(ReflectHelper.decodeString("")).append(key).append(ReflectHelper.decodeString("")).append(keyNested).toString(), objNested);
            }

        }
    }

    /**
     * Returns null for any key that flatten() did not store, which includes every key before
     * flatten() has run.
     */
    public Object get(String key) {
        if (flat.containsKey(key)) {
            return flat.get(key);
        }
        return null;
    }

    /**
     * Key order follows the root's iterator, and the first branch that matches a key ends its
     * processing through continue.
     */
    public void flatten() {
        for(Iterator<String> it = root.keys(); it.hasNext();) {
            final String key = it.next();
            Object obj = root.opt(key);
            // First special key: when its value is an array, each object element adds keys built
            // from this key, the element index and the element's field names. A value that is not
            // an array is dropped entirely.
            if(TextUtils.equals(ReflectHelper.decodeString(""), key)){
                if (obj instanceof JSONArray) {
                    for (int i =0; i < ((JSONArray)obj).length(); i++) {
                        JSONObject itemObject = ((JSONArray)obj).optJSONObject(i);
                        if (itemObject == null)
                            continue;
                        for(Iterator<String> sit = itemObject.keys(); sit.hasNext();) {
                            final String sKey = sit.next();
                            Object sObj = itemObject.opt(sKey);
                            StringBuilder sb = TextBuilders.newBuilder(key);
                            String subKey = sb.append(ReflectHelper.decodeString("")).append(i).append(ReflectHelper.decodeString("")).append(sKey).toString();
                            flat.put(subKey, sObj);
                        }
                    }
                }
                continue;
            }

            if(TextUtils.equals(ReflectHelper.decodeString(""), key)){

                if (obj instanceof String) {
                    try {
                        // Second special key: a string value is parsed as JSON here and expanded
                        // field by field. A value that is not a string is skipped, and a string
                        // that fails to parse throws before any put, so this key adds no entries.
                        JSONObject objpointsBar = new JSONObject((String)obj);
                        for(Iterator<String> sit = objpointsBar.keys(); sit.hasNext();) {
                            final String sKey = sit.next();
                            Object sObj = objpointsBar.opt(sKey);

                            // Arrays are stored one element per key with the index appended,
                            // except under two excluded decoded names. Arrays under those names
                            // fall through to the final else and are stored whole.
                            if (sObj instanceof JSONArray && !TextUtils.equals(sKey, ReflectHelper.decodeString(""))
                                    && !TextUtils.equals(sKey, ReflectHelper.decodeString(""))) {
                                for (int i = 0; i < ((JSONArray)sObj).length(); i++) {
                                    String subKey = key + ReflectHelper.decodeString("") + sKey + ReflectHelper.decodeString("") + i;
                                    flat.put(subKey, ((JSONArray)sObj).opt(i));
                                }

                            } else if (sObj instanceof JSONObject
                                    && TextUtils.equals(sKey, ReflectHelper.decodeString(""))) {

                                for (Iterator<String> itCell = ((JSONObject)sObj).keys(); itCell.hasNext();) {
                                    final String itKey = itCell.next();
                                    Object itObj = ((JSONObject)sObj).opt(itKey);

                                    StringBuilder sb = new StringBuilder();
                                    String fKey = sb.append(key).append(ReflectHelper.decodeString("")).append(sKey).append(ReflectHelper.decodeString("")).append(itKey).toString();

                                    flat.put(fKey, itObj);
                                }
                            } else if (sObj instanceof JSONObject
                                    && TextUtils.equals(sKey, ReflectHelper.decodeString(""))) {

                                // A second named object goes one level deeper through
                                // flattenNested, with this key passed as the prefix.
                                flattenNested(key, sKey, sObj);

                            } else {
                                flat.put(key +ReflectHelper.decodeString("")+ sKey, sObj);
                            }
                        }

                    } catch (JSONException json) {
                    }

                }
                continue;
            }

            // Ordinary nested objects are flattened one level only; objects or arrays deeper
            // inside are stored as values, not expanded.
            if(obj instanceof JSONObject) {
                if (obj != null) {
                    JSONObject nested = (JSONObject) obj;
                    for(Iterator<String> sit = nested.keys(); sit.hasNext();) {
                        final String sKey = sit.next();
                        Object sObj = nested.opt(sKey);
                        StringBuilder sb = TextBuilders.newBuilder(key);
                        String fKey = sb.append(ReflectHelper.decodeString("")).append(sKey).toString();
                        flat.put(fKey, sObj);
                    }

                }

            } else {
                 // Scalars, arrays and JSONObject.NULL keep their original top-level key.
                 flat.put(key, obj);
                 if (obj instanceof String)
                     flat.put(key, obj);
             }

        }

    }

    /**
     * Exact-match lookup, so callers must build keys with the same decoded separators that
     * flatten() used.
     */
    public boolean contains(String key){
        return flat.containsKey(key);
    }


}
