/*
 * Reads, merges and copies entries of JSON objects parsed from strings, and builds a qualified
 * text string. Most string entry points parse their input with JsonUtils.toJsonObject, then
 * descend into one nested object. When parsing or that nested lookup yields null, they return null
 * or do nothing. mergeAll builds a new object in which later arguments override earlier keys.
 * copyMissingKeys instead adds to a target only the keys it lacks, so existing values win.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import static app.strings.ReflectHelper.decodeString;

import com.bytedance.sdk.component.adexpress.ExpressConfig;
import com.bytedance.sdk.component.adexpress.JsonUtils;

import app.text.CommonUtils;

import java.util.Iterator;

import app.logging.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.log.TextBuilders;

public class JsonExtractor {
    /**
     * Returns null when the string does not parse or lacks the nested object; a missing inner key
     * gives the empty string from optString.
     */
    public static String getString(String str) {
        JSONObject root = JsonUtils.toJsonObject(str);
        if (root == null) {
            return null;
        }
        JSONObject optJSONObject = root.optJSONObject(decodeString(""));
        if (optJSONObject == null) {
            return null;
        }
        return optJSONObject.optString(decodeString(""));
    }

    /**
     * Same lookup as getString, but reads the caller-chosen key str2 from the nested object.
     */
    public static String getStringByKey(String str, String str2) {
        JSONObject root = JsonUtils.toJsonObject(str);
        if (root == null) {
            return null;
        }
        JSONObject optJSONObject = root.optJSONObject(decodeString(""));
        if (optJSONObject == null) {
            return null;
        }
        return optJSONObject.optString(str2);
    }

    /**
     * Merge order is jSONObject2, then the nested object, then jSONObject, so later sources win:
     * if jSONObject2 has {"a":1} and jSONObject has {"a":2}, the result holds "a":2. A null
     * jSONObject becomes empty and adds nothing.
     */
    public static JSONObject mergeJson(String str, JSONObject jSONObject, JSONObject jSONObject2) {
        JSONObject root = JsonUtils.toJsonObject(str);
        if (root == null) {
            return null;
        }
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        return mergeAll(jSONObject2, root.optJSONObject(decodeString("")), jSONObject);
    }

    /**
     * Looks only at index 0; a null or empty array, or a first element that is not an object,
     * gives null.
     */
    public static JSONObject getFirstObject(JSONArray jSONArray) {
        if (jSONArray == null || jSONArray.length() <= 0) {
            return null;
        }
        JSONObject optJSONObject = jSONArray.optJSONObject(0);
        if (optJSONObject == null) {
            return null;
        }
        return optJSONObject.optJSONObject(decodeString(""));
    }

    /**
     * Null arguments are skipped, and a repeated key replaces the earlier value; a key whose put
     * throws JSONException is dropped alone.
     */
    public static JSONObject mergeAll(JSONObject... jSONObjectArr) {
        JSONObject jSONObject = new JSONObject();
        for (JSONObject jSONObject2 : jSONObjectArr) {
            if (jSONObject2 != null) {
                Iterator<String> keys = jSONObject2.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    try {
                        jSONObject.put(next, jSONObject2.opt(next));
                    } catch (JSONException unused) {
                    }
                }
            }
        }
        return jSONObject;
    }

    /**
     * Copies into the caller's jSONObject in place and returns nothing.
     */
    public static void mergeFrom(String str, JSONObject jSONObject) {
        JSONObject root = JsonUtils.toJsonObject(str);
        if (root == null) {
            return;
        }
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JSONObject optJSONObject = root.optJSONObject(decodeString(""));
        if (optJSONObject == null) {
            return;
        }
        copyMissingKeys(optJSONObject, jSONObject);
    }

    /**
     * Target keys keep their values: target {"a":2} with source {"a":1,"b":3} becomes
     * {"a":2,"b":3}.
     */
    private static void copyMissingKeys(JSONObject jSONObject, JSONObject jSONObject2) {
        if (jSONObject2 == null) {
            jSONObject2 = new JSONObject();
        }
        if (jSONObject == null) {
            return;
        }
        Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            if (!jSONObject2.has(next)) {
                try {
                    jSONObject2.put(next, jSONObject.opt(next));
                } catch (JSONException unused) {
                }
            }
        }
    }

    public static String resolveText(String str, String str2) {
        String qualified;
        // When enabled, str must be non-null because indexOf is called on it. A str without '.' is
        // passed through appendDecoded, while a dotted str is used as is, before appendThree
        // combines it with a builder over str2. When disabled, str2 is ignored.
        if (ExpressConfig.isEnabled()) {
            // 46 is '.'
            if (str.indexOf(46) < 0) {
                qualified = CommonUtils.appendDecoded("", TextBuilders.newBuilder(str));
            } else {
                qualified = str;
            }
            return LogUtils.appendThree("", TextBuilders.newBuilder(str2), qualified);
        }
        return StringHelper.toSafeString(str);
    }
}
