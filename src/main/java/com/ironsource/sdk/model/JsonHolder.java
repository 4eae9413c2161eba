/*
 * Wraps a JSONObject so that callers read and write values without handling JSONException. Failed
 * parses, puts and lookups are swallowed, and the lookups return null, false or a caller-supplied
 * default instead. unwrap and toList recurse into each other to turn nested JSON into plain Java
 * maps and lists.
 */
package com.ironsource.sdk.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wrapper for JSONObject to simplify access
 */
public class JsonHolder {

    public JSONObject json;

    public JsonHolder() {
        this.json = new JSONObject();
    }

    /**
     * Any parse failure leaves an empty object rather than a null field, so the other methods can
     * rely on json existing.
     */
    public JsonHolder(String jsonString){
        try {
            json = new JSONObject(jsonString);
        } catch (Exception e) {
            // can not parse string provided...
            // leave object empty
            this.json = new JSONObject();
        }
    }

    public final void putString(String key, String string) {
        try {
            this.json.put(key, string);
        } catch (Exception e) {
            // ignored
        }
    }

    public final void putJson(String key, JSONObject obj){
        try {
            this.json.put(key, obj);
        } catch (Exception e) {
            // ignored
        }
    }

    public final boolean hasKey(String property){
        return this.json.has(property);
    }

    public final boolean isValueNull(String property){
        return this.json.isNull(property);
    }

    /**
     * A missing key gives null, but a key holding JSON null gives JSONObject.NULL, so use
     * isValueNull to tell the two apart.
     */
    public final Object getValue(String key) {
        try {
            return this.json.get(key);
        } catch (JSONException e){
            return null;
        }
    }

    /**
     * The default is returned when the key is missing or its value cannot be coerced to an int.
     */
    public final int getInt(String key, int defaultPlaceholder) {
        return this.json.optInt(key, defaultPlaceholder);
    }

    public final String getString(String key) {
        try {
            return this.json.getString(key);
        } catch (JSONException e){
            return null;
        }
    }

    /**
     * A missing key or a value that cannot be coerced to a boolean gives false, which looks the
     * same as a stored false.
     */
    public final boolean getBoolean(String key) {
        try {
            return this.json.getBoolean(key);
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Each JSONObject becomes a HashMap, each JSONArray a List, and JSON null becomes Java null;
     * for example {"a":[1,{"b":null}]} becomes a map from a to a list holding 1 and a map from b
     * to null.
     */
    public final Object unwrap(Object object) throws JSONException {
        if (object == JSONObject.NULL) {
            return null;
        } else if (object instanceof JSONObject) {
            JSONObject json = (JSONObject) object;
            Map<String, Object> map = new HashMap<String, Object>();
            Iterator<String> keysItr = json.keys();
            while (keysItr.hasNext()) {
                String key = keysItr.next();
                Object value = unwrap(json.get(key));
                map.put(key, value);
            }
            return map;
        } else if (object instanceof JSONArray) {
            return toList((JSONArray) object);
        } else {
            return object;
        }

    }

    public final List toList(JSONArray array) throws JSONException {
        List<Object> l = new ArrayList<Object>();
        for (int i = 0; i < array.length(); i++) {
            l.add(unwrap(array.get(i)));
        }
        return l;
    }

    /**
     * The json field is public and can be reassigned to null, so this guards that case with an
     * empty string.
     */
    public String toString(){
        return this.json == null ? "" : this.json.toString();
    }
}
